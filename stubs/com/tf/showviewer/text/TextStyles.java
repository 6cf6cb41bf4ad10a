// Plain stand-in for the presentation host's text style keys and helpers. Sizes are in points, scales in thousandths (1000 = 100 %), colours as 0xRRGGBB numbers, fonts as font table indexes.
package com.tf.showviewer.text;

public final class TextStyles {

    public static final Object FONT_LATIN = "font.latin";
    public static final Object FONT_SYMBOL = "font.symbol";
    public static final Object FONT_EAST_ASIAN = "font.eastAsian";
    public static final Object FONT_SIZE = "font.size";
    public static final Object FONT_SCALE = "font.scale";
    public static final Object BOLD = "bold";
    public static final Object ITALIC = "italic";
    public static final Object UNDERLINE = "underline";
    public static final Object COLOR = "color";
    /** The index of the run's hyperlink in the document's external references. */
    public static final Object HYPERLINK = "hyperlink";

    /** Points when nothing else is given. */
    public static final int DEFAULT_FONT_SIZE = 18;

    private TextStyles() {
    }

    public static int getFontSize(TextAttributes attrs) {
        Object size = (attrs == null) ? null : attrs.getAttribute(FONT_SIZE);
        return (size instanceof Number) ? ((Number) size).intValue() : DEFAULT_FONT_SIZE;
    }

    public static void setFontSize(TextAttributeSet attrs, int points) {
        attrs.addAttribute(FONT_SIZE, Integer.valueOf(points));
    }

    public static void setFontScale(TextAttributeSet attrs, int scale) {
        attrs.addAttribute(FONT_SCALE, Integer.valueOf(scale));
    }
}
