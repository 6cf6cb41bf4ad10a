// Plain stand-in for the animation engine's time: a count of milliseconds.
package com.tf.chameleon.util;

/**
 * A point or span in milliseconds. TimeValue adds the indefinite and unresolved states.
 */
public class Time {
    public static final Time ZERO = new Time(0L);

    protected final long millis;

    protected Time(long millis) {
        this.millis = millis;
    }

    public static Time of(long millis) {
        return new Time(millis);
    }

    public long toMillis() {
        return millis;
    }

    public boolean equals(Object o) {
        return o instanceof Time && ((Time) o).millis == millis;
    }

    public int hashCode() {
        return (int) (millis ^ (millis >>> 32));
    }

    public String toString() {
        return millis + "ms";
    }
}
