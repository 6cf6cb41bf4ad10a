// Plain stand-in for the animation engine's fill modes.
package com.tf.chameleon.time;

public enum FillMode {
    REMOVE, FREEZE, HOLD, TRANSITION
}
