// Plain stand-in for the animation engine's duration of a transition.
package com.tf.chameleon.util;

public class Duration {
    private final long millis;

    private Duration(long millis) {
        this.millis = millis;
    }

    public static Duration fromMillis(long millis) {
        return new Duration(millis);
    }

    public long toMillis() {
        return millis;
    }
}
