// Plain stand-in for the animation engine's parallel container: children run side by side.
package com.tf.chameleon.time;

public interface ParallelContainer extends TimeContainer {
}
