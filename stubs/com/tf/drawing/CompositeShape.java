// Plain stand-in for the drawing library's composite shape: a shape holding child shapes.
package com.tf.drawing;

/**
 * Its children are {@link #getChildren()}; each child's container is this shape.
 */
public interface CompositeShape extends AnimationContext, ShapeContainer {
}
