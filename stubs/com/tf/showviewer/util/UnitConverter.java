// Plain stand-in for the presentation host's unit converter; the same unit codes as UnitUtils.
package com.tf.showviewer.util;

public final class UnitConverter {

    private UnitConverter() {
    }

    public static double convert(double value, int fromUnit, int toUnit) {
        return UnitUtils.convert(value, fromUnit, toUnit);
    }
}
