package com.tf.xshow.time.anim.value;

import com.tf.drawing.AnimationContext;

import java.awt.geom.Point2D;

/**
 * An animated value which decorates
 * {@link com.tf.xshow.time.anim.value.WidthScaleValue}
 * {@link com.tf.xshow.time.anim.value.HeightScaleValue}
 */
public class ScalePointValue extends RelativeValue {

    /**
     * Width and height are scaled independently. The point's x maps to the width ratio and its y
     * to the height ratio.
     */
    private final WidthScaleValue widthValue;
    private final HeightScaleValue heightValue;

    /**
     * Constructs a {@code ScalePointValue} for the specified
     * relativity.
     */
    public ScalePointValue(final boolean relative) {
        // When no size is available, each part falls back to its own default of 1.0, not to this
        // (0, 0).
        super(new Point2D.Double(0.0, 0.0), relative);
        widthValue = new WidthScaleValue(
                relative);
        heightValue = new HeightScaleValue(
                relative);
    }

    /**
     * Fetches a value as a {@link Point2D.Double}.
     */
    public Point2D.Double getPoint(AnimationContext context) {
        Double widthRatio = widthValue.getWidthRatio(
                context);
        Double heightRatio = heightValue.getHeightRatio(
                context);
        return new Point2D.Double(
                widthRatio.doubleValue(), heightRatio.doubleValue());
    }

    /**
     * Updates an value with a {@link Point2D.Double}.
     */
    public void setPoint(AnimationContext context, Point2D.Double pnt) {
        double widthRatio = pnt.getX();
        double heightRatio = pnt.getY();
        // Width is set before height. Each setter clones and commits the anchor separately, so the
        // height step starts from the anchor the width step committed.
        widthValue.setWidthRatio(context, widthRatio);
        heightValue.setHeightRatio(context, heightRatio);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object evaluate(final AnimationContext context) {
        return getPoint(context);
    }

    /**
     * {@inheritDoc}
     * @param value expected as {@link Point2D.Double}
     */
    @Override
    public void apply(final AnimationContext context, final Object value) {
        setPoint(context, (Point2D.Double) value);
    }
}
