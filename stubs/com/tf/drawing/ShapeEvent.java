// Plain stand-in for the drawing library's shape event: an input event on a shape view.
package com.tf.drawing;

import java.util.EventObject;

public class ShapeEvent extends EventObject {

    private final int id;

    /**
     * @param id the java.awt.event.MouseEvent id, e.g. MOUSE_CLICKED
     */
    public ShapeEvent(Object source, int id) {
        super(source);
        this.id = id;
    }

    public int getID() {
        return id;
    }
}
