// Plain stand-in for the drawing library's text layout: a text frame broken into device lines.
package com.tf.drawing;

import java.awt.Color;
import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.text.AttributedString;
import java.util.ArrayList;
import java.util.List;

final class TextLayouter {

    private static final double EMU_PER_POINT = 12700;

    /**
     * A laid out line and the point its baseline starts at, in the unrotated box.
     */
    static final class Line {

        final TextLayout layout;

        final float x;

        float y;

        Line(TextLayout layout, float x, float y) {
            this.layout = layout;
            this.x = x;
            this.y = y;
        }
    }

    private TextLayouter() {
    }

    /**
     * Breaks the paragraphs into lines inside the box (device pixels) less the insets, aligned
     * in each paragraph and anchored in the frame.
     */
    static List layout(TextFrame frame, Rectangle2D box, double scale, FontRenderContext frc,
            AnimationContext context) {
        int[] in = frame.getInsets();
        double left = box.getX() + in[0] * scale;
        double width = box.getWidth() - (in[0] + in[2]) * scale;
        double height = box.getHeight() - (in[1] + in[3]) * scale;
        float wrap = (frame.isWrap() && width >= 1) ? (float) width : Float.MAX_VALUE;
        List lines = new ArrayList();
        float y = 0;
        List paragraphs = frame.getParagraphs();
        for (int i = 0; i < paragraphs.size(); i++) {
            TextFrame.Paragraph p = (TextFrame.Paragraph) paragraphs.get(i);
            List runs = p.getRuns();
            AttributedString text = attributed(runs, scale, context);
            if (text == null) {
                float size = runs.isEmpty() ? 18 : ((TextFrame.Run) runs.get(0)).getSize();
                y += (float) (size * EMU_PER_POINT * scale * 1.2);
                continue;
            }
            LineBreakMeasurer measurer = new LineBreakMeasurer(text.getIterator(), frc);
            String chars = plain(runs);
            while (measurer.getPosition() < chars.length()) {
                // A line feed inside a paragraph ends the line.
                int limit = chars.indexOf('\n', measurer.getPosition());
                TextLayout tl = measurer.nextLayout(wrap, (limit < 0) ? chars.length() : limit + 1, false);
                y += tl.getAscent();
                double free = width - tl.getVisibleAdvance();
                double x = left;
                if (p.getAlignment() == TextFrame.Paragraph.CENTER) {
                    x += free / 2;
                } else if (p.getAlignment() == TextFrame.Paragraph.RIGHT) {
                    x += free;
                }
                lines.add(new Line(tl, (float) x, y));
                y += tl.getDescent() + tl.getLeading();
            }
        }
        double top = box.getY() + in[1] * scale;
        if (frame.getVerticalAnchor() == TextFrame.MIDDLE) {
            top += (height - y) / 2;
        } else if (frame.getVerticalAnchor() == TextFrame.BOTTOM) {
            top += height - y;
        }
        for (int i = 0; i < lines.size(); i++) {
            ((Line) lines.get(i)).y += (float) top;
        }
        return lines;
    }

    /**
     * The runs as one styled string, or null when they hold no text.
     */
    private static AttributedString attributed(List runs, double scale, AnimationContext context) {
        String chars = plain(runs);
        if (chars.length() == 0) {
            return null;
        }
        AttributedString text = new AttributedString(chars);
        int pos = 0;
        for (int i = 0; i < runs.size(); i++) {
            TextFrame.Run r = (TextFrame.Run) runs.get(i);
            int len = r.getText().length();
            if (len > 0) {
                int style = (r.isBold() ? Font.BOLD : 0) | (r.isItalic() ? Font.ITALIC : 0);
                Font font = new Font(r.getFontName(), style, 1).deriveFont((float) (r.getSize() * EMU_PER_POINT * scale));
                Color color = (r.getColor() == null) ? Color.BLACK : r.getColor().toColor(context);
                text.addAttribute(TextAttribute.FONT, font, pos, pos + len);
                text.addAttribute(TextAttribute.FOREGROUND, color, pos, pos + len);
                if (r.isUnderline()) {
                    text.addAttribute(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON, pos, pos + len);
                }
                pos += len;
            }
        }
        return text;
    }

    private static String plain(List runs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < runs.size(); i++) {
            sb.append(((TextFrame.Run) runs.get(i)).getText());
        }
        return sb.toString();
    }
}
