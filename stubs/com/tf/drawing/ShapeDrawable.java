// Plain stand-in for the drawing library's shape drawable: a shape view the slide view prepares.
package com.tf.drawing;

public interface ShapeDrawable {

    /**
     * Makes the view ready to paint from its model.
     */
    void prepare();

    /**
     * Keeps the host's text view of the shape's frame.
     */
    void setTextView(Object textView);
}
