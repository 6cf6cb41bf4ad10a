// Plain stand-in for the presentation host's slide view over a view context: paints a slide of a document (e.g. into an image), its shapes through the views this factory makes.
package com.tf.showviewer.slideview;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.ShapePainter;
import com.tf.drawing.ShapeView;
import com.tf.showviewer.doc.PageSetup;
import com.tf.showviewer.doc.ShowSlide;
import com.tf.showviewer.documentview.DocumentViewContext;
import com.tf.showviewer.documentview.Viewport;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class SlideView extends SlideShapeViewFactory {

    private static final int PROBE = 91440000;

    private final ShowSlide slide;
    private final DocumentViewContext documentViewContext;
    private final Viewport viewport;

    public SlideView(SlideScrollPane scrollPane) {
        super(scrollPane);
        this.slide = null;
        this.documentViewContext = null;
        this.viewport = null;
    }

    public SlideView(ShowSlide slide, DocumentViewContext viewContext, Viewport viewport) {
        super(null);
        this.slide = slide;
        this.documentViewContext = viewContext;
        this.viewport = viewport;
    }

    public DocumentViewContext getViewContext() {
        return documentViewContext;
    }

    /** The slide's size in document units (EMU). */
    public Dimension getSlideSize() {
        return (slide != null) ? slide.getSlideSize() : new PageSetup().getSlideSize();
    }

    protected double getScale() {
        if (documentViewContext == null) {
            return super.getScale();
        }
        return documentViewContext.toViewRectangle(new Rectangle(0, 0, PROBE, PROBE)).getWidth() / PROBE;
    }

    private Graphics2D place(Graphics2D g) {
        Graphics2D g2 = (Graphics2D) g.create();
        if (viewport != null) {
            g2.translate(viewport.getOffsetX(), viewport.getOffsetY());
        }
        return g2;
    }

    public void paintBackground(Graphics2D g, boolean shadowIncluded) {
        Dimension size = getSlideSize();
        double s = getScale();
        Graphics2D g2 = place(g);
        ShapePainter.paint(g2, new Rectangle(0, 0, (int) Math.round(size.width * s), (int) Math.round(size.height * s)),
            slide.getLayoutShape());
        g2.dispose();
    }

    public void paintContent(Graphics2D g) {
        Graphics2D g2 = place(g);
        for (int i = 0; i < slide.getShapeList().getShapeCount(); i++) {
            Object shape = slide.getShapeList().getShape(i);
            ShapeView view = (shape instanceof DrawingShape) ? createShape((DrawingShape) shape) : null;
            if (view != null) {
                paintView(g2, view);
            }
        }
        g2.dispose();
    }

    public void paintForeground(Graphics2D g) {
    }
}
