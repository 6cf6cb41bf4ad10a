// Plain stand-in for the animation engine's time constraint on a node's begin.
package com.tf.chameleon.time;

public interface TimeConstraint {
}
