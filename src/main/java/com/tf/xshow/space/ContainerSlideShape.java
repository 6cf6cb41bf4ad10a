package com.tf.xshow.space;

import com.tf.drawing.AnimationContext;

/**
 * The animated copy of a composite shape that is no group, such as a table and its cells.
 */
public class ContainerSlideShape extends ShowShapeModelVariant {

    public ContainerSlideShape(AnimationContext shape) {
        super(shape);
    }
}
