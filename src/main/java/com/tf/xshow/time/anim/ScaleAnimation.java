/*
 * Exposes a scale behavior node as a scale animation whose kind is always "size". The from and to
 * points are copied coordinate for coordinate, while the by point is shifted down by 100000 on
 * each axis before it is returned. A missing point on the behavior gives null rather than a
 * default point.
 */
package com.tf.xshow.time.anim;

import com.tf.chameleon.time.anim.IScaleAnimation;
import com.tf.showviewer.doc.anim.CTTLAnimateScaleBehavior;
import com.tf.showviewer.doc.anim.CTTLPoint;
import com.tf.xshow.time.ContainerTimeNode;

import java.awt.geom.Point2D;

/**
 * An animation for scale behavior.
 */
public class ScaleAnimation extends AnimationBehavior implements IScaleAnimation {

    /**
     * Constructs a {@code ScaleAnimation} with the specified behavior.
     */
    public ScaleAnimation(
            final CTTLAnimateScaleBehavior behavior, final ContainerTimeNode parent,
            final Long nodeKey) {
        super(behavior, parent, nodeKey);
    }

    /**
     * {@inheritDoc} Always returns {@code size}
     */
    @Override
    public Object getKind() {
        return "size";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getFromValue() {
        // Casts showNode back to the scale behavior type that the constructor accepts, so this
        // relies on the node passed to super being that behavior.
        return toPoint(((CTTLAnimateScaleBehavior) showNode).getFrom());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getToValue() {
        return toPoint(((CTTLAnimateScaleBehavior) showNode).getTo());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getByValue() {
        // Unlike from and to, the by point goes through toOffsetPoint, so its coordinates differ
        // by the offset.
        return toOffsetPoint(((CTTLAnimateScaleBehavior) showNode).getBy());
    }

    private static Point2D.Double toPoint(final CTTLPoint point) {
        if (point != null) {
            final double x = point.getX().getValue();
            final double y = point.getY().getValue();
            return new Point2D.Double(x, y);
        } else {
            return null;
        }
    }

    private static Point2D.Double toOffsetPoint(final CTTLPoint point) {
        if (point != null) {
            // For example, a by point of (150000, 50000) becomes (50000.0, -50000.0).
            final double x = point.getX().getValue() - 100000;
            final double y = point.getY().getValue() - 100000;
            return new Point2D.Double(x, y);
        } else {
            return null;
        }
    }
}
