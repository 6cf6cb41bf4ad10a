// Plain stand-in for the presentation host's slide view base: a slide model at its document view's zoom, with a view for each shape; the subclass paints it.
package com.tf.showviewer.slideview;

import com.tf.drawing.AnimationContext;
import com.tf.drawing.ShapeDrawable;
import com.tf.drawing.ShapeView;
import com.tf.drawing.ShapeViewFactory;
import com.tf.drawing.TextFrame;
import com.tf.drawing.ViewContext;
import com.tf.showviewer.doc.ShowSlide;
import com.tf.showviewer.documentview.DocumentView;

import java.awt.Dimension;
import java.awt.Graphics;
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
        return model.getSlideSize();
    }

    /** Device pixels an EMU at the document view's zoom. */
    protected double getScale() {
        return (documentView == null) ? ViewContext.DEFAULT_SCALE
            : documentView.toDeviceSize(new Dimension(PROBE, PROBE)).getWidth() / PROBE;
    }

    public abstract ShapeViewFactory getViewFactory();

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

    public abstract void paint(Graphics g, boolean shadowIncluded);

    public void paintIfVisible(Graphics g) {
        paint(g, false);
    }

    /** Paints the view of every shape of the slide, in order. */
    public abstract void paintChildren(Graphics g);
}
