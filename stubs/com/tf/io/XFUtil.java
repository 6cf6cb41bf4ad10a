// Plain stand-in for the host's file utilities: opening an XFile for reading.
package com.tf.io;

import java.io.IOException;

public final class XFUtil {

    private XFUtil() {
    }

    /**
     * Throws an IOException, such as FileNotFoundException, when the file cannot be opened.
     */
    public static XFileSource openSource(XFile file) throws IOException {
        return new XFileSource(file.openStream());
    }
}
