package com.tf.xshow.time.anim.value;

import com.tf.drawing.AnimationContext;
import com.tf.drawing.FreeformAnchor;
import com.tf.drawing.RectAnchor;
import com.tf.drawing.ShapeAnchor;
import com.tf.xshow.space.SlideShape;

import java.awt.Dimension;

/**
 * Animated value for the width of a shape.
 */
public class WidthScaleValue extends ScaleValue {

    /**
     * Keeps the horizontal center fixed while the width changes.
     */
    private final CenterXValue centerX;

    /**
     * Constructs a {@code WidthScaleValue} for the specified relativity.
     */
    public WidthScaleValue(final boolean relative) {
        super(1.0, relative);
        centerX = new CenterXValue(
                relative);
    }

    /**
     * Fetches the value as a ratio whose value is the width of a shape divided
     * by the width of relative context.
     */
    public Double getWidthRatio(AnimationContext context) {
        Double ratio;
        Dimension size = getSize(context);
        if (size != null) {
            ratio = getBounds(context).getWidth()
                / size.getWidth();
        } else {
            ratio = (Double) value;
        }
        return ratio;
    }

    /**
     * Updates the shape as a new width which is a ratio of
     *  a new width of a shape 
     * divided by the width of relative context.
     */
    public void setWidthRatio(AnimationContext context, Double ratio) {
        Dimension size = getSize(context);
        // Nothing changes when no size can be found.
        if (size == null) {
            return;
        }
        // The sign of the ratio only drives the flip below; the width itself is the absolute
        // value. For example, -0.5 on a page 800 wide gives 400.
        double width = size.getWidth() * ratio;
        width = Math.abs(width);

        ShapeAnchor newAnchor = cloneShape(context);
        if (newAnchor instanceof RectAnchor) {
            RectAnchor rectAnchor = (RectAnchor) newAnchor;
            int oldWidth = rectAnchor.getWidth();
            int newWidth = (int) Math.round(width);
            // Skips all work when the rounded width is unchanged.
            if (newWidth != oldWidth) {
                rectAnchor.setWidth(newWidth);
                // The center is read before the new width is committed and written back
                // afterwards, so the shape resizes around its center rather than from its left
                // edge.
                Double oldCenterX = centerX.getCenterX(context);
                commitShape(context, newAnchor);
                centerX.setCenterX(context, oldCenterX);
                if (context instanceof SlideShape) {
                    AnimationContext parent = ((SlideShape) context).getParentShape();
                    boolean oldFlip = parent.isFlipHorizontal();
                    // A negative ratio inverts the parent's horizontal flip; a non-negative one
                    // copies it.
                    boolean newFlip = (ratio < 0) ^ oldFlip; 
                    context.setFlipHorizontal(newFlip);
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
        return getWidthRatio(
                context);
    }

    /**
     * {@inheritDoc}
     * @param value expected as {@link Double}
     */
    @Override
    public void apply(final AnimationContext context, final Object value) {
        setWidthRatio(
                context, (Double) value);
    }

}
