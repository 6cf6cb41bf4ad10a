// Plain stand-in for the drawing library's colour value: an RGB colour, resolved when read.
package com.tf.drawing;

import java.awt.Color;

/**
 * An 0xRRGGBB colour. The reader stores theme colours already resolved, so the context asks nothing.
 */
public class RgbColor {

    private final int rgb;

    public RgbColor(int rgb) {
        this.rgb = rgb & 0xFFFFFF;
    }

    public int getRGB() {
        return rgb;
    }

    public Color toColor(AnimationContext context) {
        return new Color(rgb);
    }

    public long toLong() {
        return rgb;
    }
}
