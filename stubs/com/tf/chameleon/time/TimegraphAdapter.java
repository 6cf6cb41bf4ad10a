// Plain stand-in for the animation engine's timegraph listener, with empty methods.
package com.tf.chameleon.time;

public class TimegraphAdapter {
    public void started(TimegraphEvent event) {
    }

    public void stopped(TimegraphEvent event) {
    }

    public void paused(TimegraphEvent event) {
    }

    public void resumed(TimegraphEvent event) {
    }
}
