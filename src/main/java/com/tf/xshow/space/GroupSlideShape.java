package com.tf.xshow.space;

import com.tf.drawing.AnimationContext;
import com.tf.drawing.GroupShape;

/**
 * The animated copy of a group shape.
 */
public class GroupSlideShape extends ShowShapeModelVariant implements GroupShape {

    public GroupSlideShape(AnimationContext shape) {
        super(shape);
    }
}
