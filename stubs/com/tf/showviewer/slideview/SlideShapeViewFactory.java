// Plain stand-in for the presentation host's shape view factory of a slide pane: a drawing view for each shape (and its children), at the pane's scale.
package com.tf.showviewer.slideview;

import com.tf.drawing.AnimationContext;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.ShapeView;
import com.tf.drawing.ShapeViewFactory;
import com.tf.drawing.ViewContext;

import java.awt.Graphics2D;

public class SlideShapeViewFactory implements ShapeViewFactory {

    protected final SlideScrollPane scrollPane;
    protected final ViewContext viewContext;

    public SlideShapeViewFactory(SlideScrollPane scrollPane) {
        this.scrollPane = scrollPane;
        this.viewContext = scaledContext(this);
    }

    /** A view context whose scale is always the factory's. */
    static ViewContext scaledContext(final ShapeViewFactory factory) {
        return new ViewContext(factory, ViewContext.DEFAULT_SCALE) {
            public double getScale() {
                return (factory instanceof SlideShapeViewFactory) ? ((SlideShapeViewFactory) factory).getScale()
                    : ((BaseShapeViewFactory) factory).getScale();
            }
        };
    }

    /** Device pixels an EMU: the pane's scale, or 96 dpi at 100 %. */
    protected double getScale() {
        return (scrollPane instanceof BaseSlideView) ? ((BaseSlideView) scrollPane).getScale() : ViewContext.DEFAULT_SCALE;
    }

    public ShapeView createView(AnimationContext context) {
        if (context instanceof DrawingShape) {
            return createShape((DrawingShape) context);
        }
        return createDrawingView(context, viewContext);
    }

    /** The view of a shape; null when this factory makes none for it. */
    public ShapeView createShape(DrawingShape shape) {
        return createDrawingView(shape, viewContext);
    }

    static ShapeView createDrawingView(AnimationContext context, ViewContext viewContext) {
        ShapeView view = new ShapeView(context, (context instanceof DrawingShape) ? (DrawingShape) context : null);
        view.setViewContext(viewContext);
        if (context.getChildren() != null) {
            viewContext.createChildViews(context, view);
        }
        return view;
    }

    /** Paints the view (and its children) for the graphics' font context. */
    static void paintView(Graphics2D g, ShapeView view) {
        view.setFontRenderContext(g.getFontRenderContext());
        view.getRenderer().paint(g, view);
    }
}
