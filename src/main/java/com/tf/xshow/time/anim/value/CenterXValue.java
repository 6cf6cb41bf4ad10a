package com.tf.xshow.time.anim.value;

import com.tf.drawing.AnimationContext;
import com.tf.drawing.FreeformAnchor;
import com.tf.drawing.RectAnchor;
import com.tf.drawing.ShapeAnchor;

import java.awt.Dimension;
import java.awt.Rectangle;

/**
 * Animated value for the X center coordinate of a shape.
 */
public class CenterXValue extends NumericValue {

    /**
     * Constructs a {@code CenterXValue} for the specified relativity.
     */
    public CenterXValue(final boolean relative) {
        super(0.0, relative);
    }

    /**
     * Fetches a value as a ratio whose value is the X center coordinate of a
     * shape divided by the width of relative context.
     */
    public Double getCenterX(AnimationContext context) {
        // Example: bounds x 100, width 200 and page width 1000 give (100 + 100) / 1000 = 0.2.
        Dimension size = getSize(context);
        if (size != null) {
            Rectangle bounds = getBounds(context);
            return (bounds.getX() + bounds.getWidth() / 2.0)
                / size.getWidth();
        } else {
            return (Double) value;
        }
    }

    /**
     * Updates a shape as a new X-center coordinate which is a ratio of a
     * new X-center coordinate of a shape divided by the width of relative
     * context.
     */
    public void setCenterX(AnimationContext context, Double value) {
        Dimension size = getSize(context);
        // Nothing changes when no size can be found.
        if (size != null) {
            ShapeAnchor newAnchor = cloneShape(context);
            if (newAnchor instanceof RectAnchor) {
                RectAnchor rectAnchor = (RectAnchor) newAnchor;
                // Inverse of getCenterX: 0.2 on a width of 1000 with an anchor width of 200 puts x
                // at 200 - 100 = 100. The int cast truncates toward zero.
                double x = size.getWidth() * value - rectAnchor.getWidth() / 2.0;
                rectAnchor.setX((int) x);
            } else if (newAnchor instanceof FreeformAnchor) {
            }
            commitShape(context, newAnchor);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object evaluate(final AnimationContext context) {
        return getCenterX(context);
    }

    /**
     * {@inheritDoc}
     * @param value expected as {@link Double}
     */
    @Override
    public void apply(final AnimationContext context, final Object value) {
        setCenterX(context, (Double) value);
    }
}
