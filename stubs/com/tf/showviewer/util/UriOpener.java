// Plain stand-in for the presentation host's link opener.
package com.tf.showviewer.util;

import java.io.IOException;
import java.net.URI;

public final class UriOpener {

    private UriOpener() {
    }

    public static void open(URI uri) throws IOException {
        DesktopUtil.launch(uri);
    }
}
