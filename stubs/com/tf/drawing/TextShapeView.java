// Plain stand-in for the drawing library's text shape view: the view of a shape with a text frame.
package com.tf.drawing;

/**
 * A shape view whose text is laid out once a font render context is set.
 */
public class TextShapeView extends ShapeView {

    public TextShapeView(AnimationContext model, DrawingObject drawingObject) {
        super(model, drawingObject);
    }
}
