// Plain stand-in for the animation engine's colour: three components from 0 to 1 in RGB or HSL.
package com.tf.chameleon.util;

import java.awt.Color;

public class ChameleonColor {
    private final ColorSpace space;
    private final float[] components;

    public ChameleonColor(ColorSpace space, float[] components) {
        this.space = space;
        this.components = components.clone();
    }

    public ChameleonColor(Color color) {
        this(ColorSpace.RGB, color.getRGBColorComponents(null));
    }

    public ColorSpace getColorSpace() {
        return space;
    }

    public float[] getComponents() {
        return components.clone();
    }

    /** The colour in RGB, converting from HSL when needed. */
    public ChameleonColor toRgb() {
        if (space == ColorSpace.RGB) {
            return this;
        }
        float h = components[0] - (float) Math.floor(components[0]);
        float s = clamp(components[1]);
        float l = clamp(components[2]);
        float q = l < 0.5f ? l * (1 + s) : l + s - l * s;
        float p = 2 * l - q;
        return new ChameleonColor(ColorSpace.RGB, new float[] {
            hue(p, q, h + 1f / 3), hue(p, q, h), hue(p, q, h - 1f / 3) });
    }

    public Color toColor() {
        float[] c = toRgb().components;
        return new Color(clamp(c[0]), clamp(c[1]), clamp(c[2]));
    }

    private static float hue(float p, float q, float t) {
        t = t - (float) Math.floor(t);
        if (t < 1f / 6) {
            return p + (q - p) * 6 * t;
        }
        if (t < 0.5f) {
            return q;
        }
        if (t < 2f / 3) {
            return p + (q - p) * (2f / 3 - t) * 6;
        }
        return p;
    }

    private static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }

    public boolean equals(Object o) {
        return o instanceof ChameleonColor && ((ChameleonColor) o).space == space
            && java.util.Arrays.equals(((ChameleonColor) o).components, components);
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(components);
    }

    public String toString() {
        return space + java.util.Arrays.toString(components);
    }
}
