// Plain stand-in for the presentation host's desktop launcher: mail, browse or open a URI with the desktop's own program.
package com.tf.showviewer.util;

import com.tf.showviewer.ViewerLog;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;

public final class DesktopUtil {

    private DesktopUtil() {
    }

    /**
     * mailto: URIs go to the mail program, file: URIs are opened, others are browsed. Where the
     * desktop cannot, it is logged.
     */
    public static void launch(URI uri) throws IOException {
        if (!Desktop.isDesktopSupported()) {
            ViewerLog.log("No desktop to launch " + uri);
            return;
        }
        Desktop desktop = Desktop.getDesktop();
        String scheme = uri.getScheme();
        if ("mailto".equalsIgnoreCase(scheme) && desktop.isSupported(Desktop.Action.MAIL)) {
            desktop.mail(uri);
        } else if ("file".equalsIgnoreCase(scheme) && desktop.isSupported(Desktop.Action.OPEN)) {
            desktop.open(new File(uri));
        } else if (desktop.isSupported(Desktop.Action.BROWSE)) {
            desktop.browse(uri);
        } else {
            ViewerLog.log("The desktop cannot launch " + uri);
        }
    }
}
