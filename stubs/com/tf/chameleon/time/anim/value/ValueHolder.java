// Plain stand-in for the animation engine's base value holder, and the wrapping of plain values.
package com.tf.chameleon.time.anim.value;

import com.tf.chameleon.util.ChameleonColor;

import java.awt.geom.Point2D;

public class ValueHolder implements AnimValueHolder {
    private final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    /** Wraps a plain value in the holder of its type; a holder is returned as it is. */
    public static AnimValueHolder wrap(Object value) {
        if (value == null || value instanceof AnimValueHolder) {
            return (AnimValueHolder) value;
        } else if (value instanceof Double) {
            return new DoubleHolder((Double) value);
        } else if (value instanceof Float) {
            return new FloatHolder((Float) value);
        } else if (value instanceof Integer) {
            return new IntegerHolder((Integer) value);
        } else if (value instanceof Long) {
            return new LongHolder((Long) value);
        } else if (value instanceof Short) {
            return new ShortHolder((Short) value);
        } else if (value instanceof Boolean) {
            return new BooleanHolder((Boolean) value);
        } else if (value instanceof String) {
            return new StringHolder((String) value);
        } else if (value instanceof ChameleonColor) {
            return new ColorHolder((ChameleonColor) value);
        } else if (value instanceof Point2D.Double) {
            return new PointHolder((Point2D.Double) value);
        }
        return new ValueHolder(value);
    }

    public boolean equals(Object o) {
        return o instanceof ValueHolder && (value == null ? ((ValueHolder) o).value == null
            : value.equals(((ValueHolder) o).value));
    }

    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    public String toString() {
        return String.valueOf(value);
    }
}
