package com.tf.xshow.util;

/**
 * This implementation is for finding an x, y pair on logical curves.<br>
 * <br>
 * Values are linear interpolated.<br>
 * <br>
 * 
 * 
 */
public class LogicalCurve extends BasicPath {

    public LogicalCurve(double[] points) {
        super(points);
    }

    /**
     * Returns the y value at given x value (parameter t). The default value is the input value t.
     * 
     * @param t value &lt; 0 -&gt; <code>(pnt[1])</code>, value &gt; 1 -&gt; <code>(pnt[size-1])</code>.<br>
     *        Otherwise the <code>(pnt[2i],pnt[2i+1])</code> and <code>(pnt[2i+2],pnt[2i+3])</code> which meet
     *        <code>pnt[2i] &lt;= t &lt;= pnt[2i+2]</code> become critical points.
     * @return the y value interpolated between the critical points.
     */
    public double valueAt(double t) {
        double value = t;
        final int size = points.length;
        if (size <= 1) {
            return value;
        } else if (t < 0.0) {
            // t outside 0 to 1 is clamped to the first or last y.
            return points[1];
        } else if (t > 1.0) {
            return points[size - 1];
        } else {
            // Segments are scanned in order, and the first whose x range holds t wins, so points
            // are expected in increasing x. If none matches, t itself is returned.
            for (int j = 2; j < size; j = j + 2) {
                final double x0 = points[j - 2];
                final double y0 = points[j - 1];
                final double x1 = points[j];
                final double y1 = points[j + 1];
                if (t >= x0 && t <= x1) {
                    // The line through both points is 'y = gradient * x + y intercept'.
                    final double gradient = (y1 - y0) / (x1 - x0);
                    // Example: (0.2, 0.4) to (0.6, 0.8) gives gradient 1 and intercept 0.2, so t =
                    // 0.4 yields 0.6.
                    final double yIntercept = (gradient == 0 || x0 == 0) ? y0 : y0 - gradient * x0;
                    return t * gradient + yIntercept;
                }
            }
        }
        return value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void validatePoints(double[] points) {
        // Every value, x and y alike, must lie in 0 to 1.
        super.validatePoints(points);
        for (double value : points) {
            if (value < 0.0 || value > 1.0) {
                throw new IllegalArgumentException("Values of points for logical curve must all be in the range 0 to 1");
            }
        }
    }
}
