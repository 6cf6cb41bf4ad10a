// Plain stand-in for the animation engine's exclusive container: one child runs at a time.
package com.tf.chameleon.time;

public interface ExclusiveContainer extends TimeContainer {
}
