// Plain stand-in for the animation engine's scalar: a factor such as a speed or repeat count.
package com.tf.chameleon.util;

public class ScalarValue {
    public static final ScalarValue INDEFINITE = new ScalarValue(Float.POSITIVE_INFINITY);

    private final float value;

    private ScalarValue(float value) {
        this.value = value;
    }

    public static ScalarValue valueOf(float value) {
        return new ScalarValue(value);
    }

    /** 100000 (thousandths of a percent) is a factor of 1. */
    public static ScalarValue fromPercentage(int percentage) {
        return new ScalarValue(percentage / 100000f);
    }

    public float getValue() {
        return value;
    }

    public boolean isIndefinite() {
        return Float.isInfinite(value);
    }

    public String toString() {
        return isIndefinite() ? "indefinite" : String.valueOf(value);
    }
}
