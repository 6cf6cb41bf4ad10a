// Plain stand-in for the animation engine's drag state: the point and zoom a drag began with.
package com.tf.chameleon.swing;

import java.awt.Point;

public class DragState {
    private final Point startPoint;
    private final double startZoom;

    public DragState(Point startPoint, double startZoom) {
        this.startPoint = startPoint;
        this.startZoom = startZoom;
    }

    public Point getStartPoint() {
        return startPoint;
    }

    public double getStartZoom() {
        return startZoom;
    }
}
