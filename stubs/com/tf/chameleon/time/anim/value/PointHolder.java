// Plain stand-in for the animation engine's holder of a Point2D.Double value.
package com.tf.chameleon.time.anim.value;

import java.awt.geom.Point2D;

public class PointHolder extends ValueHolder {
    public PointHolder(Point2D.Double value) {
        super(value);
    }
}
