package com.tf.xshow.space;

import com.tf.drawing.ViewContext;

/**
 * The view of a slide shape drawn from a path: a custom outline or word art.
 */
public class CompoundShapeView extends ShowPathShape {

    public CompoundShapeView(BasicSlideShape shape, ViewContext context) {
        super(shape, shape);
        setViewContext(context);
    }
}
