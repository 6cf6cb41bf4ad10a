// Plain stand-in for the drawing library's geometry helpers: rectangle makers.
package com.tf.drawing.util;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public final class GeometryUtils {

    private GeometryUtils() {
    }

    public static Rectangle createRect(int x, int y, int width, int height) {
        return new Rectangle(x, y, width, height);
    }

    public static Rectangle2D createRect2D(double x, double y, double width, double height) {
        return new Rectangle2D.Double(x, y, width, height);
    }
}
