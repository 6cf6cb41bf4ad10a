package com.tf.xshow.time.anim.value;

import com.tf.drawing.AnimationContext;
import com.tf.drawing.FreeformAnchor;
import com.tf.drawing.RectAnchor;
import com.tf.drawing.ShapeAnchor;

import java.awt.Dimension;
import java.awt.Rectangle;

/**
 * Animated value for the Y center coordinate of a shape.
 */
public class CenterYValue extends NumericValue {

    /**
     * Constructs a {@code CenterYValue} for the specified relativity.
     */
    public CenterYValue(final boolean relative) {
        super(0.0, relative);
    }

    /**
     * Fetches a value as a ratio whose value is the Y center coordinate of a
     * shape divided by the height of relative context.
     */
    public Double getCenterY(AnimationContext context) {
        // Example: bounds y 50, height 100 and page height 500 give (50 + 50) / 500 = 0.2.
        Dimension size = getSize(context);
        if (size != null) {
            Rectangle bounds = getBounds(context);
            return (bounds.getY() + bounds.getHeight() / 2.0)
                / size.getHeight();
        } else {
            return (Double) value;
        }
    }

    /**
     * Updates a shape as a new Y center coordinate which is a ratio of 
     *  a new 
     * Y center coordinate of a shape divided by the height of relative context.
     */
    public void setCenterY(AnimationContext context, Double value) {
        Dimension size = getSize(context);
        // Nothing changes when no size can be found.
        if (size != null) {
            ShapeAnchor newAnchor = cloneShape(context);
            if (newAnchor instanceof RectAnchor) {
                RectAnchor rectAnchor = (RectAnchor) newAnchor;
                // Inverse of getCenterY: 0.2 on a height of 500 with an anchor height of 100 puts
                // y at 100 - 50 = 50. The int cast truncates toward zero.
                double y = size.getHeight() * value - rectAnchor.getHeight() / 2.0;
                rectAnchor.setY((int) y);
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
        return getCenterY(context);
    }

    /**
     * {@inheritDoc}
     * @param value expected as {@link Double}
     */
    @Override
    public void apply(final AnimationContext context, final Object value) {
        setCenterY(context, (Double) value);
    }
}
