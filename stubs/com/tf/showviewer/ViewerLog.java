// Plain stand-in for the presentation host's log: messages and errors on standard error.
package com.tf.showviewer;

public final class ViewerLog {

    private ViewerLog() {
    }

    public static void log(String message) {
        System.err.println("[viewer] " + message);
    }

    public static void logError(Throwable error) {
        log(String.valueOf(error));
        error.printStackTrace();
    }
}
