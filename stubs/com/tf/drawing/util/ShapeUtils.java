// Plain stand-in for the drawing library's shape helpers: walking up from a child shape.
package com.tf.drawing.util;

import com.tf.drawing.AnimationContext;

public final class ShapeUtils {

    private ShapeUtils() {
    }

    /**
     * The outermost group or container shape holding the shape, or the shape itself.
     */
    public static AnimationContext getTopLevelShape(AnimationContext shape) {
        while (shape.isChild() && shape.getContainer() instanceof AnimationContext) {
            shape = (AnimationContext) shape.getContainer();
        }
        return shape;
    }
}
