package com.tf.xshow.time.anim.value.eval;

import com.tf.xshow.space.SlideShape;
import java.awt.geom.Point2D;

/**
 * This implementation converts from a point value which represents a point with percentage value to divide by 100%.
 * 
 */
public class PointScaleEvaluator implements Evaluator {

    private static final PointScaleEvaluator INSTANCE = new PointScaleEvaluator();

    // private constructor.
    private PointScaleEvaluator() {
    }

    /**
     * Converts the given point value like it represents point in percentage values.
     * 
     * @param value the point value to covert which represents a point in percentage values.
     * @param showSpace this is not used in this implementation.
     * @return the point object which is divided by 100%. This will be returned as an instance of {@link Point2D}.
     */
    public Object evaluate(Point2D.Double value, SlideShape showSpace) {
        // Both coordinates are divided by 100000, so 100000 maps to 1.0 and 50000 to 0.5. A new
        // point is returned and the input is left as is.
        double x = value.x / 100000;
        double y = value.y / 100000;
        return new Point2D.Double(x, y);
    }

    /**
     * Returns an instance of {@link PointScaleEvaluator}.
     * 
     * @return an instance of {@link PointScaleEvaluator}.
     */
    public static PointScaleEvaluator getInstance() {
        return INSTANCE;
    }

    /**
     * {@inheritDoc}
     */
    public Object evaluate(Object value, SlideShape showSpace) {
        // Only Point2D.Double is accepted; other types throw ClassCastException.
        return evaluate((Point2D.Double) value, showSpace);
    }
}
