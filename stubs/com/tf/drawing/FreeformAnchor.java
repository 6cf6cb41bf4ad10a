// Plain stand-in for the drawing library's free-form anchor: the box of a free-form path, in EMU.
package com.tf.drawing;

import java.awt.Rectangle;

public class FreeformAnchor extends ShapeAnchor {

    public FreeformAnchor(Rectangle bounds) {
        super(bounds);
    }
}
