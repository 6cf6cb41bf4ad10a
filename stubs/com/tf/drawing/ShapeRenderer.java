// Plain stand-in for the drawing library's shape renderer: fills, strokes and writes a shape view.
package com.tf.drawing;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.util.List;

/**
 * Paints a view from its model: the fill colour, the line colour and width, the text frame, at the
 * shape's rotation and opacity; a hidden shape paints nothing. See AnimationContext for where each
 * value is kept.
 */
public class ShapeRenderer {

    private static final ShapePropertyKey VISIBILITY = new ShapePropertyKey("ShapeProperty", "visibility",
            Boolean.TRUE, true, false);

    private static final ShapePropertyKey OPACITY = new ShapePropertyKey("ShapeProperty", "filter.parameter",
            null, false, false);

    /**
     * Fills the path and draws the text.
     */
    public void paintBody(Graphics2D g, ShapeView view) {
        AnimationContext m = view.model;
        GeneralPath path = view.getPath();
        if (path == null || !isVisible(m)) {
            return;
        }
        Graphics2D g2 = prepare(g, m);
        Color fill = fillColor(m);
        if (fill != null) {
            g2.setColor(fill);
            g2.fill(path);
        }
        TextData text = m.getTextData();
        if (text instanceof TextFrame) {
            List lines = view.textLines();
            if (lines == null) {
                lines = TextLayouter.layout((TextFrame) text, view.box(), view.scale(), g2.getFontRenderContext(), m);
            }
            g2.transform(view.transform(false));
            for (int i = 0; i < lines.size(); i++) {
                TextLayouter.Line line = (TextLayouter.Line) lines.get(i);
                line.layout.draw(g2, line.x, line.y);
            }
        }
        g2.dispose();
    }

    /**
     * Strokes the path with the line colour and width.
     */
    public void paintOutline(Graphics2D g, ShapeView view) {
        AnimationContext m = view.model;
        GeneralPath path = view.getPath();
        Color color = lineColor(m);
        if (path == null || color == null || !isVisible(m)) {
            return;
        }
        Graphics2D g2 = prepare(g, m);
        g2.setColor(color);
        g2.setStroke(view.stroke());
        g2.draw(path);
        g2.dispose();
    }

    /**
     * Paints the child views, first made through the view's context when the model has children.
     */
    public void paintChildren(Graphics2D g, ShapeView view) {
        if (view.getChildViews() == null && view.model.getChildren() != null) {
            view.getViewContext().createChildViews(view.model, view);
        }
        List views = view.getChildViews();
        if (views == null || !isVisible(view.model)) {
            return;
        }
        for (int i = 0; i < views.size(); i++) {
            paint(g, (ShapeView) views.get(i));
        }
    }

    /**
     * Body, outline and children.
     */
    public void paint(Graphics2D g, ShapeView view) {
        paintBody(g, view);
        paintOutline(g, view);
        paintChildren(g, view);
    }

    private static Graphics2D prepare(Graphics2D g, AnimationContext m) {
        Graphics2D g2 = (Graphics2D) g.create();
        float alpha = opacity(m);
        if (alpha < 1) {
            Composite c = g2.getComposite();
            if (c instanceof AlphaComposite && ((AlphaComposite) c).getRule() == AlphaComposite.SRC_OVER) {
                alpha *= ((AlphaComposite) c).getAlpha();
            }
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
        }
        return g2;
    }

    static boolean isVisible(AnimationContext m) {
        return !Boolean.FALSE.equals(m.getProperty(VISIBILITY));
    }

    static float opacity(AnimationContext m) {
        Object value = m.getProperty(OPACITY);
        return (value instanceof Number) ? Math.max(0, Math.min(1, ((Number) value).floatValue())) : 1;
    }

    static double rotation(AnimationContext m) {
        Object value = m.getProperty(AnimationContext.ROTATION);
        return (value instanceof Number) ? ((Number) value).doubleValue() : 0;
    }

    static Color fillColor(AnimationContext m) {
        return color(m, AnimationContext.FILL_PROPERTY, AnimationContext.FILL_ON, AnimationContext.FILL_COLOR);
    }

    static Color lineColor(AnimationContext m) {
        return color(m, AnimationContext.LINE_PROPERTY, AnimationContext.LINE_ON, AnimationContext.LINE_COLOR);
    }

    /**
     * The line width in EMU; 9525 (three quarters of a point) when none is set.
     */
    static double lineWidth(AnimationContext m) {
        Object set = m.getProperty(AnimationContext.LINE_PROPERTY);
        Object format = (set instanceof PropertySet) ? ((PropertySet) set).getProperty(AnimationContext.LINE_FORMAT) : null;
        return (format instanceof LineFormat) ? ((LineFormat) format).getWidth() : 9525;
    }

    private static Color color(AnimationContext m, PropertyKey container, PropertyKey on, PropertyKey key) {
        Object set = m.getProperty(container);
        if (!(set instanceof PropertySet)) {
            return null;
        }
        PropertySet props = (PropertySet) set;
        Object shading = props.getProperty(key);
        if (Boolean.FALSE.equals(props.getProperty(on)) || !(shading instanceof ShadingInfo)) {
            return null;
        }
        return ((ShadingInfo) shading).toColor(m);
    }
}
