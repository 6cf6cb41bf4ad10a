package com.tf.xshow.space;

import com.tf.drawing.AnimationContext;

/**
 * The animated copy of a single shape of a slide.
 */
public class BasicSlideShape extends ShowShapeModel {

    public BasicSlideShape(AnimationContext shape) {
        super(shape);
    }
}
