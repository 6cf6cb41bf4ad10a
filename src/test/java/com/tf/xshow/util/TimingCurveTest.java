/*
 * Builds InvertibleBezierCurve and LogicalCurve from flat x,y arrays. The Bezier curve is read for
 * y at a given x; the logical curve interpolates linearly between its points and clamps outside
 * them. Both constructors are checked to throw IllegalArgumentException on bad points.
 */
package com.tf.xshow.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import org.junit.jupiter.api.Test;

class TimingCurveTest {

    /**
     * The test fails if the constructor returns; it passes only on IllegalArgumentException, and
     * any other exception propagates.
     */
    private static void assertRejected(boolean bezier, double... points) {
        try {
            Object curve = bezier ? new InvertibleBezierCurve(points) : new LogicalCurve(points);
            fail("accepted " + curve);
        } catch (IllegalArgumentException expected) {
            // rejected as documented
        }
    }

    @Test
    void bezierCurveGivesYForX() {
        // The control points are (0,0), (0.25,0.1), (0.25,1) and (1,1).
        InvertibleBezierCurve ease = new InvertibleBezierCurve(new double[] { 0, 0, 0.25, 0.1, 0.25, 1, 1, 1 });
        assertEquals(0.0, ease.getYForX(0), 1e-3);
        assertEquals(1.0, ease.getYForX(1), 1e-3);
        // An ease curve runs ahead of the straight line in the middle.
        assertEquals(0.80, ease.getYForX(0.5), 0.02);
        // Beyond the curve's x range, y is taken at the nearest end.
        assertEquals(1.0, ease.getYForX(1.5), 1e-3);
        // Two points make a straight line, so y equals x.
        InvertibleBezierCurve line = new InvertibleBezierCurve(new double[] { 0, 0, 1, 1 });
        assertEquals(0.3, line.getYForX(0.3), 1e-3);
    }

    @Test
    void bezierCurveRejectsPointsOutOfRange() {
        // Rejected inputs: an x of 1.5, a y of -0.1, and an odd number of values.
        assertRejected(true, 0, 0, 1.5, 1);
        assertRejected(true, 0, -0.1, 1, 1);
        assertRejected(true, 0, 0, 1);
    }

    @Test
    void logicalCurveInterpolatesAndClamps() {
        // The points are (0,0), (0.2,0.4), (0.6,0.8) and (1,1). 0.1 lies halfway to 0.2 and gives
        // 0.2; 0.4 lies halfway from 0.2 to 0.6 and gives 0.6; 0.8 lies halfway from 0.6 to 1 and
        // gives 0.9.
        LogicalCurve curve = new LogicalCurve(new double[] { 0, 0, 0.2, 0.4, 0.6, 0.8, 1, 1 });
        assertEquals(0.0, curve.valueAt(0), 1e-12);
        assertEquals(0.2, curve.valueAt(0.1), 1e-12);
        assertEquals(0.6, curve.valueAt(0.4), 1e-12);
        assertEquals(0.9, curve.valueAt(0.8), 1e-12);
        assertEquals(1.0, curve.valueAt(1), 1e-12);
        // Inputs below the first point or above the last take that point's value.
        assertEquals(0.0, curve.valueAt(-1), 1e-12);
        assertEquals(1.0, curve.valueAt(2), 1e-12);
    }

    @Test
    void logicalCurveRejectsBadPoints() {
        // Rejected inputs: a null array, an odd number of values, and a y of 1.2.
        assertRejected(false, (double[]) null);
        assertRejected(false, 0, 0, 1);
        assertRejected(false, 0, 0, 1, 1.2);
    }
}
