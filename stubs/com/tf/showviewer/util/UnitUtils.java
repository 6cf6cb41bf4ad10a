// Plain stand-in for the presentation host's unit conversion.
package com.tf.showviewer.util;

/**
 * Unit codes: 0 inch, 1 centimetre, 2 document unit (EMU, 914400 an inch: every model length),
 * 3 millimetre, 4 point, 5 pixel at 96 dpi.
 */
public final class UnitUtils {

    public static final int INCH = 0;
    public static final int CENTIMETER = 1;
    public static final int DOCUMENT = 2;
    public static final int MILLIMETER = 3;
    public static final int POINT = 4;
    public static final int PIXEL = 5;

    private static final double[] PER_INCH = { 1, 2.54, 914400, 25.4, 72, 96 };

    private UnitUtils() {
    }

    public static double convert(double value, int fromUnit, int toUnit) {
        return value * PER_INCH[toUnit] / PER_INCH[fromUnit];
    }
}
