// Plain stand-in for the drawing library's rectangle factory: the same makers as GeometryUtils.
package com.tf.drawing.util;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public final class RectangleFactory {

    private RectangleFactory() {
    }

    public static Rectangle createRectangle(int x, int y, int width, int height) {
        return GeometryUtils.createRect(x, y, width, height);
    }

    public static Rectangle2D createRectangle2D(double x, double y, double width, double height) {
        return GeometryUtils.createRect2D(x, y, width, height);
    }
}
