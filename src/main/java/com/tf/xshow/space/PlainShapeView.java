package com.tf.xshow.space;

import com.tf.drawing.ViewContext;

/**
 * The view of a plain slide shape: one outline and its text.
 */
public class PlainShapeView extends ShowShape {

    public PlainShapeView(BasicSlideShape shape, ViewContext context) {
        super(shape, shape);
        setViewContext(context);
    }
}
