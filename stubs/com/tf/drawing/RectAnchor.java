// Plain stand-in for the drawing library's rectangle anchor: a box in EMU, slide coordinates.
package com.tf.drawing;

import java.awt.Rectangle;

public class RectAnchor extends ShapeAnchor {

    public RectAnchor() {
        super(new Rectangle());
    }

    public RectAnchor(int x, int y, int width, int height) {
        super(new Rectangle(x, y, width, height));
    }

    public int getWidth() {
        return bounds.width;
    }

    public int getHeight() {
        return bounds.height;
    }

    public void setX(int x) {
        bounds.x = x;
    }

    public void setY(int y) {
        bounds.y = y;
    }

    public void setWidth(int width) {
        bounds.width = width;
    }

    public void setHeight(int height) {
        bounds.height = height;
    }
}
