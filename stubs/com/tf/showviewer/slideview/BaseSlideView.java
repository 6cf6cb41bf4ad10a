// Plain stand-in for the presentation host's slide view: a slide model painted at its document view's zoom, background first, then a view for each shape.
package com.tf.showviewer.slideview;

import com.tf.drawing.AnimationContext;
import com.tf.drawing.ShapeDrawable;
import com.tf.drawing.ShapePainter;
import com.tf.drawing.ShapeView;
import com.tf.drawing.ShapeViewFactory;
import com.tf.drawing.TextFrame;
import com.tf.drawing.ViewContext;
import com.tf.showviewer.doc.PageSetup;
import com.tf.showviewer.doc.ShowSlide;
import com.tf.showviewer.documentview.DocumentView;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseSlideView implements ShowSlideView, SlideScrollPane {

    /** 100 inches in EMU: a length long enough to read the zoom from. */
    private static final int PROBE = 91440000;

    protected ShowSlide model;
    protected DocumentView documentView;
    protected ShapeViewFactory viewFactory;
    private final Map views = new HashMap();

    public BaseSlideView(ShowSlide model, DocumentView documentView) {
        this.model = model;
        this.documentView = documentView;
    }

    public DocumentView getDocumentView() {
        return documentView;
    }

    /** The slide's size in document units (EMU). */
    public Dimension getSize() {
        return getSlideSize();
    }

    public Dimension getSlideSize() {
        return (model.getDocument() != null) ? model.getDocument().getPageSize() : new PageSetup().getSlideSize();
    }

    /** Device pixels an EMU at the document view's zoom. */
    protected double getScale() {
        return (documentView == null) ? ViewContext.DEFAULT_SCALE
            : documentView.toDeviceSize(new Dimension(PROBE, PROBE)).getWidth() / PROBE;
    }

    public ShapeViewFactory getViewFactory() {
        if (viewFactory == null) {
            viewFactory = new SlideShapeViewFactory(this);
        }
        return viewFactory;
    }

    /**
     * The view of the shape, made once by the view factory; its text frame gets a text view.
     */
    public ShapeView getShapeView(AnimationContext shape) {
        ShapeView view = (ShapeView) views.get(shape);
        if (view == null) {
            view = getViewFactory().createView(shape);
            views.put(shape, view);
            if (view != null && shape.getTextData() instanceof TextFrame) {
                attachTextView((TextFrame) shape.getTextData(), view);
            }
        }
        return view;
    }

    /** Gives the drawable of a text frame its text view; none here. */
    public void attachTextView(TextFrame textFrame, ShapeDrawable drawable) {
    }

    public void paint(Graphics g, boolean shadowIncluded) {
        paintBackground((Graphics2D) g, shadowIncluded);
        paintContent((Graphics2D) g);
        paintForeground((Graphics2D) g);
    }

    public void paintIfVisible(Graphics g) {
        paint(g, false);
    }

    /** The slide's fill and the layout's shapes over the whole slide. */
    public void paintBackground(Graphics2D g, boolean shadowIncluded) {
        Dimension size = getSlideSize();
        double s = getScale();
        Rectangle r = new Rectangle(0, 0, (int) Math.round(size.width * s), (int) Math.round(size.height * s));
        ShapePainter.paint(g, r, model.getLayoutShape());
    }

    public void paintContent(Graphics2D g) {
        paintChildren(g);
    }

    public void paintForeground(Graphics2D g) {
    }

    /** Paints the view of every shape of the slide, in order. */
    public void paintChildren(Graphics g) {
        for (int i = 0; i < model.getShapeList().getShapeCount(); i++) {
            ShapeView view = getShapeView(model.getShapeList().getShape(i));
            if (view != null) {
                SlideShapeViewFactory.paintView((Graphics2D) g, view);
            }
        }
    }
}
