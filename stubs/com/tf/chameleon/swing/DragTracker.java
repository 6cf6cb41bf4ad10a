// Plain stand-in for the animation engine's drag tracker: where a drag on the screen began.
package com.tf.chameleon.swing;

import java.awt.Point;
import java.awt.geom.Point2D;

public class DragTracker {
    private final Point startPoint;
    private final Point2D startLocation;

    public DragTracker(Point startPoint, Point2D startLocation) {
        this.startPoint = startPoint;
        this.startLocation = startLocation;
    }

    public Point getStartPoint() {
        return startPoint;
    }

    /** The screen's origin when the drag began. */
    public Point2D getStartLocation() {
        return startLocation;
    }
}
