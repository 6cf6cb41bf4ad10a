// Plain stand-in for the animation engine's timing function: eases a node's progress.
package com.tf.chameleon.time;

public abstract class TimingFunction {
    protected TimingFunction() {
    }

    /** Maps the progress 0..1 through the simple duration to the progress the values follow. */
    protected abstract double ease(double t);
}
