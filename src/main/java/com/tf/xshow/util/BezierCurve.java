package com.tf.xshow.util;

/**
 * Bezier curve generator.
 * 
 * 
 */
public class BezierCurve {

    /**
     * The control points which this uses for evaluating a value of (x, y) point. 
     * Should be not null and contains even number's coordinates values with minimum 4 numbers.
     * The first point will be the start point and the last point will be the end point.
     */
    protected double[] points;

    /**
     * Creates a new instance by the given control points.
     * 
     * @param points an array of double with - minimum - size 4.
     */
    public BezierCurve(double[] points) {
        if (points == null) {
            throw new IllegalArgumentException("Points should not be null.");
        }
        if (points.length < 4) {
            throw new IllegalArgumentException("Number of points should be 2 at least. Only " + points.length / 2
                    + " is specified.");
        }
        // An odd trailing value is dropped, keeping whole (x, y) pairs.
        int size = points.length / 2 * 2;
        this.points = new double[size];
        System.arraycopy(points, 0, this.points, 0, size);
    }

    /**
     * Returns the number of the points managed by this.
     * 
     * @return the number of the points
     */
    public int getPointCount() {
        return this.points.length / 2;
    }

    /**
     * Returns the points which this maintains and returns as array of double.
     * <p>
     * Note that this method returns clone of the points, thus, DO NOT try to change values in the returned array.
     * 
     * @return an array of double containing the points.
     */
    public double[] getPoints() {
        int size = points.length;
        double[] points = new double[size];
        System.arraycopy(this.points, 0, points, 0, size);
        // A copy is returned, so callers cannot change the curve.
        return points;
    }

    /**
     * Returns the point values specified by the index in this curve's control points.
     * 
     * @return the point values specified by the index.
     */
    public double[] getPoint(int index) {
        if (index < 0 || index > this.points.length / 2) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return new double[] {points[index * 2], points[index * 2 + 1]};
    }

    /**
     * Returns points on the control points by the guide value.
     * 
     * @param t a guide value, which should be 0.0 <= t <= 1.0.
     * @return point values on the control points by the guide value.
     */
    public double[] evaluate(double t) {
        // t outside 0 to 1 throws IllegalArgumentException.
        return evaluate(t, this.points);
    }

    /**
     * Returns a string representation of this.
     * 
     * @return a string representation of this.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BezierCurve{");
        int size = this.points.length;
        for (int i = 0; i < size; i+=2) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append("(").append(this.points[i]).append(",").append(this.points[i + 1]).append(")");
        }
        sb.append("}");
        return sb.toString();
    }

    /**
     * Evaluates a pair of x and y coordinate points of the Bezier curve which is calculated from the given control points by
     * the t ranging from 0 to 1.
     * 
     * @param t a guide value ranging from 0 to 1.
     * @param controlPoints this should contain even number points at least 4.
     * @return the (x, y) pair on the Bezier curve defined by the given control points.
     */
    public static double[] evaluate(double t, double[] controlPoints) {
        // Checked here because the static form accepts any array, not only a validated one.
        if (t < 0.0 || t > 1.0 || controlPoints == null || controlPoints.length < 4) {
            throw new IllegalArgumentException();
        }
        // n + 1 points give degree n: 4 values are a line, and 8 values are a cubic.
        int n = controlPoints.length / 2 - 1; // degree of Bezier curve
        double[] result = new double[2];
        // This is a weighted sum of the points with Bernstein weights that add up to 1. For a
        // cubic at t = 0.5, the weights are 1/8, 3/8, 3/8 and 1/8.
        for (int i = 0; i <= n; i++) {
            double bernstein = bernstein(n, i, t);
            result[0] += controlPoints[2 * i] * bernstein;
            result[1] += controlPoints[2 * i + 1] * bernstein;
        }
        return result;
    }

    /**
     * Calculates x value of the (x, y) pair on the Bezier curve by the given control points and t.
     * 
     * @param t a guide value ranging from 0 to 1.
     * @param controlPoints the control points of the curve.
     * @return the x value.
     */
    public static double getX(double t, double[] controlPoints) {
        return evaluate(t, controlPoints)[0];
    }

    /**
     * Calculates y value of the (x, y) pair on the Bezier curve by the given control points and t.
     * 
     * @param t a guide value ranging from 0 to 1.
     * @param controlPoints the control points of the curve.
     * @return the y value.
     */
    public static double getY(double t, double[] controlPoints) {
        return evaluate(t, controlPoints)[1];
    }

    /**
     * Evaluates the <code>n</code>th Bernstein basis polynomial <code>i</code>.
     * 
     * @param n the degree.
     * @param i the index of the basis polynomial.
     * @param t a guide value
     * @return the <code>n</code>th Bernstein basis polynomial evaluated at <code>t</code> with <code>i</code>.
     */
    private static double bernstein(int n, int i, double t) {
        // Math.pow(0, 0) is 1, so at t = 0 only i = 0 has weight and the curve starts at the first
        // point. At t = 1, only i = n has weight.
        return binomial(n, i) * Math.pow(t, i) * Math.pow(1 - t, n - i);
    }

    /**
     * Evaluates the value of the combination <code>_nC_m</code>.
     * 
     * @param n the number of elements.
     * @param m the number of chosen elements.
     * @return <code>n</code> combination <code>m</code>.
     */
    private static double binomial(int n, int m) {
        // Example: binomial(3, 1) = 6 / (1 * 2) = 3.
        return factorial(n) / (factorial(m) * factorial(n - m));
    }

    /**
     * Counts the factorial of the given number. 
     * 
     * @param n a non-negative number.
     */
    private static double factorial(int n) {
        // when 'n' is zero, result is 1.
        if (n < 0) {
            throw new IllegalArgumentException("Given 'n' should not be negative.");
        }
        double result = 1;
        for (int i = n; i > 1; i--) {
            // Counted in double, which does not wrap beyond 12! as int does.
            result *= i;
        }
        return result;
    }

}
