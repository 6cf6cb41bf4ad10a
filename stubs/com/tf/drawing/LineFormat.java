// Plain stand-in for the drawing library's line format: the width of a shape's line.
package com.tf.drawing;

/**
 * The line width in EMU (12700 a point). The line colour is kept apart, see AnimationContext.
 */
public class LineFormat {

    private double width = 9525;

    public LineFormat() {
    }

    public LineFormat(double width) {
        this.width = width;
    }

    public boolean isReadOnly() {
        return false;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public LineFormat copy() {
        return new LineFormat(width);
    }
}
