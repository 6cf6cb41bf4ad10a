// Plain stand-in for the drawing library's bounds anchor: an anchor that knows its box.
package com.tf.drawing;

import java.awt.Rectangle;

public interface BoundsAnchor {

    /**
     * The shape's box in EMU, slide coordinates.
     */
    Rectangle getBounds(AnimationContext context);
}
