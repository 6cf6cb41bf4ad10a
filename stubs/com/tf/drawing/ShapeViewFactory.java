// Plain stand-in for the drawing library's shape view factory: makes the view of a shape.
package com.tf.drawing;

public interface ShapeViewFactory {

    ShapeView createView(AnimationContext context);
}
