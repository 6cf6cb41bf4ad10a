// Plain stand-in for the drawing library's rectangle outsets: a rectangle grown on every side.
package com.tf.drawing.util;

import java.awt.Rectangle;

public final class RectangleOutsets {

    private RectangleOutsets() {
    }

    /**
     * A new rectangle, the given one grown by n on every side.
     */
    public static Rectangle outset(Rectangle r, int n) {
        return new Rectangle(r.x - n, r.y - n, r.width + 2 * n, r.height + 2 * n);
    }
}
