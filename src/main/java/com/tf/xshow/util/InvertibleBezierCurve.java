package com.tf.xshow.util;

/**
 * This implementation curve which is y = bezierCurve(x). Our Bezier curve is represented as (x, y) = bezierCurve(t) and
 * therefore is in general not a function of y dependent on x.
 * 
 */
public class InvertibleBezierCurve extends BezierCurve {

    /**
     * Creates a new instance by the given control points.
     * 
     * @param points an array of positive double with - minimum - size 4.
     *        Points should range between 0 and 1.
     */
    public InvertibleBezierCurve(double[] points) {
        // The range check runs before the superclass checks, so a null array throws
        // NullPointerException here, not IllegalArgumentException.
        super(validatePoints(points));
    }

    /**
     * Inverts the BezierCurve to get the y for a specific x value using a bisection search on t.
     * 
     * @param x an x value
     * @return y = bezierCurve(x).
     */
    public double getYForX(double x) {
        return solveY(x, this.points);
    }

    /**
     * Inverts the BezierCurve to get the y for a specific x value using a bisection search on t.
     * 
     * @param x an x value
     * @param controlPoints this should contain even number points at least 4.
     * @return y = bezierCurve(x).
     */
    public static double solveY(double x, double[] controlPoints) {
        // The search stops once x(t) is within 1e-4 of x. Otherwise it halves the t interval at
        // most 64 times.
        double epsilon = 1e-4; // maximal error (x(t)-x value)
        int maxIterations = 64;
        double tA = 0; // starting point of t
        double tB = 1; // end point of t
        double result = Double.NaN;
        for (int i = 0; i < maxIterations; i++) {
            double t = (tA + tB) / 2; // the middle of the interval
            double xt = BezierCurve.getX(t, controlPoints);
            if (Math.abs(xt - x) <= epsilon) {
                result = BezierCurve.getY(t, controlPoints);
                break;
            }
            // This assumes x(t) grows with t: an x(t) that is too large moves the search to the
            // lower half.
            if (xt > x) {
                tB = t;
            } else {
                tA = t;
            }
        }
        // If no t came within epsilon, for example when x is outside the curve's x range, y is
        // taken at the last midpoint, which by then sits at an end of the range.
        if (Double.isNaN(result)) {
            result = BezierCurve.getY((tA + tB) / 2, controlPoints);
        }
        return result;
    }

    /**
     * Validates the given points can be used as control points of this curve.
     * 
     * @param points the control points to examine.
     * @return points if they are valid.
     */
    private static double[] validatePoints(double[] points) {
        for (double value : points) {
            if (value < 0.0 || value > 1.0) {
                throw new IllegalArgumentException("Values of points for logical curve must all be in the range 0 to 1");
            }
        }
        return points;
    }
}
