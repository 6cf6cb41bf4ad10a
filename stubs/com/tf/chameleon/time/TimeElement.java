// Plain stand-in for the animation engine's time element: a time node running in a timegraph.
package com.tf.chameleon.time;

public interface TimeElement {
    boolean isRunning();

    TimeNode getNode();

    /** The resolved target of the node's behaviour or media, or null. */
    Object getTarget();

    /** "idle", "active", "frozen" or "ended". */
    String getStateName();
}
