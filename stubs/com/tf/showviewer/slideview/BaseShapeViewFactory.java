// Plain stand-in for the presentation host's base shape view factory of a slide view: plain drawing views at the slide view's scale.
package com.tf.showviewer.slideview;

import com.tf.drawing.AnimationContext;
import com.tf.drawing.ShapeView;
import com.tf.drawing.ShapeViewFactory;
import com.tf.drawing.ViewContext;

public class BaseShapeViewFactory implements ShapeViewFactory {

    protected final BaseSlideView slideView;
    protected ViewContext viewContext;

    public BaseShapeViewFactory(BaseSlideView slideView) {
        this.slideView = slideView;
        this.viewContext = SlideShapeViewFactory.scaledContext(this);
    }

    protected double getScale() {
        return slideView.getScale();
    }

    public ShapeView createView(AnimationContext context) {
        return SlideShapeViewFactory.createDrawingView(context, viewContext);
    }
}
