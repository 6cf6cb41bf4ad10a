// Plain stand-in for the host's open file source: the stream of an XFile, closed by its reader.
package com.tf.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class XFileSource implements Closeable {

    private final InputStream in;

    XFileSource(InputStream in) {
        this.in = in;
    }

    /**
     * The content, read once from its start.
     */
    public InputStream getInputStream() {
        return in;
    }

    public void close() throws IOException {
        in.close();
    }
}
