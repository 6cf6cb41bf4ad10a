package com.tf.xshow.time.anim.value;

import com.tf.drawing.AnimationContext;
import com.tf.xshow.space.SlideShape;

import java.awt.geom.Point2D;

/**
 * An animated value which decorates
 * {@link com.tf.xshow.time.anim.value.CenterXValue}
 * {@link com.tf.xshow.time.anim.value.CenterYValue}
 */
public class CenterOffsetPointValue extends RelativeValue {

    private final CenterXValue xValue;
    private final CenterYValue yValue;
    /**
     * When true, the point is read and written as an offset from the parent shape's center. The
     * context must then be a SlideShape.
     */
    private final boolean additive;

    /**
     * Constructs a {@code CenterOffsetPointValue} for the specified
     * relativity and type of center offset point.
     * 
     * @param additive {@code true} if it is used to an additive behavior. In
     *            this case, the start position will be treated as an offset.
     */
    public CenterOffsetPointValue(
            final boolean relative, final boolean additive) {
        // The default point is (0, 0). The x and y parts share this value's relativity.
        super(new Point2D.Double(0.0, 0.0), relative);
        xValue = new CenterXValue(
                relative);
        yValue = new CenterYValue(
                relative);
        this.additive = additive;
    }

    /**
     * Fetches a value as a {@link Point2D.Double}.
     */
    public Point2D.Double getPoint(AnimationContext context) {
        // Subtracts the start center. For example, a center ratio of 0.6 with an additive start of
        // 0.5 gives x = 0.1. Without additive the offset is zero.
        Point2D.Double offset = getOffset(context);
        Double cX = xValue.getCenterX(
                context) - offset.x;
        Double cY = yValue.getCenterY(
                context) - offset.y;
        return new Point2D.Double(
                cX.doubleValue(), cY.doubleValue());
    }

    /**
     * Updates an value with a {@link Point2D.Double}.
     */
    public void setPoint(AnimationContext context, Point2D.Double value) {
        // Inverse of getPoint: the offset is added back before writing, so applying an evaluated
        // point leaves the center where it was.
        Point2D.Double offset = getOffset(context);
        double xRatio = value.getX() + offset.x;
        double yRatio = value.getY() + offset.y;
        xValue.setCenterX(
                context, xRatio);
        yValue.setCenterY(
                context, yRatio);
    }

    private Point2D.Double getOffset(AnimationContext context) {
        Double startX, startY;
        if (additive) {
            // Throws ClassCastException when an additive value is used on a context that is not a
            // SlideShape.
            AnimationContext parent = ((SlideShape) context).getParentShape();
            startX = xValue.getCenterX(
                    parent);
            startY = yValue.getCenterY(
                    parent);
        } else {
            startX = 0.0;
            startY = 0.0;
        }
        return new Point2D.Double(
                startX.doubleValue(), startY.doubleValue());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object evaluate(final AnimationContext context) {
        return getPoint(
                context);
    }

    /**
     * {@inheritDoc}
     * @param value expected as {@link Point2D.Double}
     */
    @Override
    public void apply(final AnimationContext context, final Object value) {
        setPoint(
                context, (Point2D.Double) value);
    }
}
