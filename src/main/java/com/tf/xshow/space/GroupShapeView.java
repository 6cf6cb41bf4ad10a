package com.tf.xshow.space;

import com.tf.drawing.ViewContext;

/**
 * The view of a group slide shape and its children.
 */
public class GroupShapeView extends ShowPathShapeVariant {

    public GroupShapeView(GroupSlideShape shape, ViewContext context) {
        super(shape, shape);
        setViewContext(context);
    }
}
