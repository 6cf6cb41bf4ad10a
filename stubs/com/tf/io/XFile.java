// Plain stand-in for the host's file abstraction: a local path or a URL, named the same way.
package com.tf.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class XFile {

    private final File file;
    private final URL url;

    /**
     * A path with a scheme of two letters or more (file:, http:...) is a URL; anything else, such
     * as "deck.pptx" or "C:\deck.pptx", is a local path.
     */
    public XFile(String path) {
        URL u = null;
        int colon = path.indexOf(':');
        if (colon > 1) {
            try {
                u = new URL(path);
            } catch (MalformedURLException e) {
                u = null;
            }
        }
        this.url = u;
        this.file = (u == null) ? new File(path) : null;
    }

    /**
     * The last segment of the path, for example "deck.pptx".
     */
    public String getName() {
        if (file != null) {
            return file.getName();
        }
        String p = url.getPath();
        return p.substring(p.lastIndexOf('/') + 1);
    }

    public String getAbsolutePath() {
        return (file != null) ? file.getAbsolutePath() : url.toString();
    }

    InputStream openStream() throws IOException {
        return (file != null) ? new FileInputStream(file) : url.openStream();
    }
}
