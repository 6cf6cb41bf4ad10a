// Plain stand-in for the drawing library's path shape view: the view of a path shape and its children.
package com.tf.drawing;

/**
 * A shape view drawn from its path and outline path, children painted by the renderer.
 */
public class PathShapeView extends ShapeView {

    public PathShapeView(AnimationContext model, DrawingObject drawingObject) {
        super(model, drawingObject);
    }
}
