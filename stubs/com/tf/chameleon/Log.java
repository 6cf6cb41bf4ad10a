// Plain stand-in for the animation engine's log.
package com.tf.chameleon;

public final class Log {
    private Log() {
    }

    public static void error(String message, Throwable t) {
        System.err.println("[chameleon] " + message + (t != null ? ": " + t : ""));
    }
}
