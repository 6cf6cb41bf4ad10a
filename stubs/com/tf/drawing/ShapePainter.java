// Plain stand-in for the drawing library's shape painter: paints one shape tree into a device box.
package com.tf.drawing;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public class ShapePainter {

    private ShapePainter() {
    }

    /**
     * Paints the shape and its children so that the shape's box fills the device rectangle, e.g.
     * a slide's layout shape (its fill is the background) into the slide's bounds.
     */
    public static void paint(Graphics2D g, Rectangle bounds, AnimationContext shape) {
        Rectangle b = shape.getBounds();
        boolean sized = b != null && b.width > 0;
        double scale = sized ? bounds.getWidth() / b.width : ViewContext.DEFAULT_SCALE;
        ShapeView view = new ShapeView(shape, null);
        view.setViewContext(new ViewContext(null, scale));
        Graphics2D g2 = (Graphics2D) g.create();
        g2.translate(bounds.x - (sized ? b.x * scale : 0), bounds.y - (sized ? b.y * scale : 0));
        view.setFontRenderContext(g2.getFontRenderContext());
        view.getRenderer().paint(g2, view);
        g2.dispose();
    }
}
