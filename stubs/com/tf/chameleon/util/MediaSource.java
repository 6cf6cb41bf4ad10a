// Plain stand-in for the animation engine's media source: the document's source of a media node.
package com.tf.chameleon.util;

import java.awt.Color;

public class MediaSource {
    private final Object source;

    public MediaSource(Object source) {
        this.source = source;
    }

    /** The document's object behind the media: the target the media node plays. */
    public Object getSource() {
        return source;
    }

    /** A colour from a packed 0xRRGGBB value, as media and value lists give them. */
    public static ChameleonColor fromRgb(int rgb) {
        return new ChameleonColor(new Color(rgb & 0xFFFFFF));
    }
}
