// Plain stand-in for the animation engine's restart modes.
package com.tf.chameleon.time;

public enum RestartMode {
    ALWAYS, WHENNOTACTIVE, NEVER
}
