// Plain stand-in for the animation engine's time value: milliseconds, indefinite or unresolved.
package com.tf.chameleon.util;

public class TimeValue extends Time {
    private static final long INDEFINITE_MS = Long.MAX_VALUE;
    private static final long UNRESOLVED_MS = Long.MIN_VALUE;

    public static final TimeValue ZERO = new TimeValue(0L);
    public static final TimeValue INDEFINITE = new TimeValue(INDEFINITE_MS);
    public static final TimeValue UNRESOLVED = new TimeValue(UNRESOLVED_MS);

    protected TimeValue(long millis) {
        super(millis);
    }

    public static TimeValue valueOf(long millis) {
        return new TimeValue(millis);
    }

    public static TimeValue ofMillis(long millis) {
        return new TimeValue(millis);
    }

    /** The later of the two; indefinite beats every finite value, unresolved loses to all. */
    public static TimeValue greater(TimeValue a, TimeValue b) {
        if (a.isUnresolved()) {
            return b;
        }
        if (b.isUnresolved()) {
            return a;
        }
        return a.millis >= b.millis ? a : b;
    }

    /** Like greater: an unresolved value is ignored. */
    public static TimeValue max(TimeValue a, TimeValue b) {
        return greater(a, b);
    }

    public TimeValue plus(TimeValue other) {
        if (isUnresolved() || other.isUnresolved()) {
            return UNRESOLVED;
        }
        if (!isFinite() || !other.isFinite()) {
            return INDEFINITE;
        }
        return new TimeValue(millis + other.millis);
    }

    public TimeValue minus(TimeValue other) {
        if (isUnresolved() || other.isUnresolved()) {
            return UNRESOLVED;
        }
        if (!isFinite() || !other.isFinite()) {
            return INDEFINITE;
        }
        return new TimeValue(millis - other.millis);
    }

    public boolean isPositive() {
        return isFinite() && millis > 0;
    }

    public boolean isDefinite() {
        return isFinite();
    }

    public boolean isFinite() {
        return millis != INDEFINITE_MS && millis != UNRESOLVED_MS;
    }

    public boolean isIndefinite() {
        return millis == INDEFINITE_MS;
    }

    public boolean isUnresolved() {
        return millis == UNRESOLVED_MS;
    }

    public String toString() {
        return isIndefinite() ? "indefinite" : isUnresolved() ? "unresolved" : super.toString();
    }
}
