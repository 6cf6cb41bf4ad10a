// Plain stand-in for the animation engine's time value constants.
package com.tf.chameleon.util;

public final class TimeValues {
    /** The duration of a node that sets none: it lasts until its scene ends. */
    public static final TimeValue DEFAULT = TimeValue.INDEFINITE;

    private TimeValues() {
    }
}
