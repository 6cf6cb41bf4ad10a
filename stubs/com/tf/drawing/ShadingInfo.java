// Plain stand-in for the drawing library's shading info: a solid colour of a fill or line.
package com.tf.drawing;

import java.awt.Color;

public class ShadingInfo {

    private final RgbColor color;

    public ShadingInfo(RgbColor color) {
        this.color = color;
    }

    public RgbColor getColor() {
        return color;
    }

    public Color toColor(AnimationContext context) {
        return color == null ? null : color.toColor(context);
    }
}
