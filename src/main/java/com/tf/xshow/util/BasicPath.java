package com.tf.xshow.util;

/**
 * This represents basic path which can be used for impression effect. See also {@link LogicalCurve}.
 * 
 */
public class BasicPath {

    /**
     * The control points which this uses for evaluating a value.
     * Should be not null and contains even number's coordinates values with minimum 4 numbers.
     */
    protected double[] points;

    /**
     * Creates a new instance by the given control points.
     * 
     * @param points an array of double with - minimum - size 4.
     * 
     * @see #validatePoints(double[])
     */
    public BasicPath(double[] points) {
        // validatePoints is overridable and runs before this.points is set, so overrides may check
        // only the argument.
        validatePoints(points);
        // An odd trailing value is dropped: 5 values keep 4, which is 2 points.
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
        // Each point is an (x, y) pair of values.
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
        // A copy is returned, so callers cannot change this path's points.
        System.arraycopy(this.points, 0, points, 0, size);
        return points;
    }

    /**
     * Returns a string representation of this.
     * 
     * @return a string representation of this.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BasicPath{");
        int size = this.points.length;
        // The stored length is always even, so i + 1 stays in range.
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
     * Validates the given points.
     * 
     * @param points the points to validate.
     * 
     * @throws IllegalArgumentException if the points is not allowed in this implementation.
     */
    protected void validatePoints(double[] points) {
        if (points == null) {
            throw new IllegalArgumentException("Points should not be null.");
        }
        // 4 values make 2 points. The check runs before trimming, so 5 values pass and keep 2
        // points.
        if (points.length < 4) {
            throw new IllegalArgumentException("Number of points should be 2 at least. Only " + points.length / 2
                    + " is specified.");
        }
    }
}
