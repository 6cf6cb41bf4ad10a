package com.tf.xshow.util;

import com.tf.chameleon.util.ChameleonColor;
import com.tf.drawing.AnimationContext;
import com.tf.drawing.RgbColor;
import com.tf.drawing.ShadingInfo;

import java.awt.Color;

/**
 * Converts between the shape's colours (RgbColor, ShadingInfo) and the animation's ChameleonColor.
 */
public final class ColorConverter {

    private ColorConverter() {
    }

    /**
     * Null when there is no shading or it has no colour.
     */
    public static ChameleonColor toColor(ShadingInfo shading, AnimationContext context) {
        Color color = (shading == null) ? null : shading.toColor(context);
        return (color == null) ? null : new ChameleonColor(color);
    }

    public static ShadingInfo toShadingInfo(ChameleonColor color) {
        return new ShadingInfo(toRgb(color));
    }

    /**
     * The colour resolved against the context.
     */
    public static ChameleonColor toChameleonColor(RgbColor color, AnimationContext context) {
        return new ChameleonColor(color.toColor(context));
    }

    public static RgbColor toRgb(ChameleonColor color) {
        return new RgbColor(color.toColor().getRGB());
    }
}
