// Plain stand-in for the drawing library's text frame: a shape's text as paragraphs of runs.
package com.tf.drawing;

import java.util.ArrayList;
import java.util.List;

/**
 * The text of a shape, kept as its {@link AnimationContext#getTextData()}: paragraphs (each with an
 * alignment) of runs (each with text, font name, size in points, bold, italic, underline and
 * colour). The text sits in the shape's box less the insets (EMU), wrapped to its width when
 * {@link #isWrap()}, and anchored at the top, middle or bottom. {@link #getTextBody()} holds the
 * host's own text body, if any.
 */
public abstract class TextFrame extends TextData {

    public static final int TOP = 0;

    public static final int MIDDLE = 1;

    public static final int BOTTOM = 2;

    private Object textBody;

    private int verticalAnchor = TOP;

    private boolean wrap = true;

    private int[] insets = { 91440, 45720, 91440, 45720 };

    public Object getTextBody() {
        return textBody;
    }

    public void setTextBody(Object textBody) {
        this.textBody = textBody;
    }

    /**
     * The Paragraphs, in order.
     */
    public abstract List getParagraphs();

    /**
     * Changes whenever the paragraphs or their styles change, so that the view lays them out again.
     */
    public int getRevision() {
        return 0;
    }

    public int getVerticalAnchor() {
        return verticalAnchor;
    }

    public void setVerticalAnchor(int verticalAnchor) {
        this.verticalAnchor = verticalAnchor;
    }

    public boolean isWrap() {
        return wrap;
    }

    public void setWrap(boolean wrap) {
        this.wrap = wrap;
    }

    /**
     * Left, top, right and bottom insets in EMU.
     */
    public int[] getInsets() {
        return insets;
    }

    public void setInsets(int left, int top, int right, int bottom) {
        insets = new int[] { left, top, right, bottom };
    }

    /**
     * A paragraph: runs and an alignment.
     */
    public static class Paragraph {

        public static final int LEFT = 0;

        public static final int CENTER = 1;

        public static final int RIGHT = 2;

        private final int alignment;

        private final List runs = new ArrayList();

        public Paragraph(int alignment) {
            this.alignment = alignment;
        }

        public int getAlignment() {
            return alignment;
        }

        /**
         * The Runs, in order; an empty paragraph is a blank line.
         */
        public List getRuns() {
            return runs;
        }

        public Run addRun(String text, float size, boolean bold, boolean italic, RgbColor color) {
            Run run = new Run(text, size, bold, italic, color);
            runs.add(run);
            return run;
        }
    }

    /**
     * A run of text in one style. A null colour is black.
     */
    public static class Run {

        private final String text;

        private final float size;

        private final boolean bold;

        private final boolean italic;

        private final RgbColor color;

        private String fontName = "SansSerif";

        private boolean underline;

        public Run(String text, float size, boolean bold, boolean italic, RgbColor color) {
            this.text = text;
            this.size = size;
            this.bold = bold;
            this.italic = italic;
            this.color = color;
        }

        public String getText() {
            return text;
        }

        public float getSize() {
            return size;
        }

        public boolean isBold() {
            return bold;
        }

        public boolean isItalic() {
            return italic;
        }

        public RgbColor getColor() {
            return color;
        }

        public String getFontName() {
            return fontName;
        }

        public void setFontName(String fontName) {
            this.fontName = fontName;
        }

        public boolean isUnderline() {
            return underline;
        }

        public void setUnderline(boolean underline) {
            this.underline = underline;
        }
    }
}
