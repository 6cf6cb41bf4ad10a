package com.tf.xshow.time.anim.value;

import com.tf.drawing.AnimationContext;
import com.tf.drawing.FreeformAnchor;
import com.tf.drawing.RectAnchor;
import com.tf.drawing.ShapeAnchor;
import com.tf.xshow.space.SlideShape;

import java.awt.Dimension;

/**
 * Animated value for the height of a shape.
 */
public class HeightScaleValue extends ScaleValue {

    /**
     * Keeps the vertical center fixed while the height changes.
     */
    private final CenterYValue centerY;

    /**
     * Constructs a {@code HeightScaleValue} for the specified relativity.
     */
    public HeightScaleValue(final boolean relative) {
        super(1.0, relative);
        centerY = new CenterYValue(
                relative);
    }

    /**
     * Fetches the value as a ratio whose value is the height of a shape divided
     * by the height of relative context.
     */
    public Double getHeightRatio(AnimationContext context) {
        Double ratio;
        Dimension size = getSize(context);
        if (size != null) {
            ratio = getBounds(context).getHeight()
                / size.getHeight();
        } else {
            ratio = (Double) value;
        }
        return ratio;
    }

    /**
     * Updates the shape as a new height which is a ratio of
     *  a new height of a shape 
     * divided by the height of relative context.
     */
    public void setHeightRatio(AnimationContext context, Double ratio) {
        Dimension size = getSize(context);
        // Nothing changes when no size can be found.
        if (size == null) {
            return;
        }
        // The sign of the ratio only drives the flip below; the height itself is the absolute
        // value. For example, -0.5 on a page 600 high gives 300.
        double height = size.getHeight() * ratio;
        height = Math.abs(height);

        ShapeAnchor newAnchor = cloneShape(context);
        if (newAnchor instanceof RectAnchor) {
            RectAnchor rectAnchor = (RectAnchor) newAnchor;
            int oldHeight = rectAnchor.getHeight();
            int newHeight = (int) Math.round(height);
            // Skips all work when the rounded height is unchanged.
            if (newHeight != oldHeight) {
                rectAnchor.setHeight(newHeight);
                // The center is read before the new height is committed and written back
                // afterwards, so the shape resizes around its center rather than from its top
                // edge.
                Double oldCenterY = centerY.getCenterY(context);
                commitShape(context, newAnchor);
                centerY.setCenterY(context, oldCenterY);
                if (context instanceof SlideShape) {
                    AnimationContext parent = ((SlideShape) context).getParentShape();
                    boolean oldFlip = parent.isFlipVertical();
                    // A negative ratio inverts the parent's vertical flip; a non-negative one
                    // copies it.
                    boolean newFlip = (ratio < 0) ^ oldFlip; 
                    context.setFlipVertical(newFlip);
                    scaleChildren((SlideShape) context);
                }
            }
        } else if (newAnchor instanceof FreeformAnchor) {
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object evaluate(final AnimationContext context) {
        return getHeightRatio(
                context);
    }

    /**
     * {@inheritDoc}
     * @param value expected as {@link Double}
     */
    @Override
    public void apply(final AnimationContext context, final Object value) {
        setHeightRatio(
                context, (Double) value);
    }

}
