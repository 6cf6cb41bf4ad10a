package com.tf.xshow.space;

import com.tf.drawing.ViewContext;

/**
 * The view of a container slide shape, such as a table, and its children.
 */
public class ContainerShapeView extends ShowPathShapeVariant {

    public ContainerShapeView(ContainerSlideShape shape, ViewContext context) {
        super(shape, shape);
        setViewContext(context);
    }
}
