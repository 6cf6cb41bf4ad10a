// Plain stand-in for the presentation host's reader factory: the presentation (.pptx, .ppsx, .potx, .pptm) reader; it refuses other content when it reads.
package com.tf.showviewer.filter;

import com.tf.io.XFileSource;

public final class ShowFilterFactory {

    private ShowFilterFactory() {
    }

    /**
     * @param name the file name, for messages
     */
    public static ShowFilter createFilter(XFileSource source, String name) {
        return new PptxShowFilter(name);
    }
}
