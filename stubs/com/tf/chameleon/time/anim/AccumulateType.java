// Plain stand-in for the animation engine's AccumulateType values.
package com.tf.chameleon.time.anim;

public enum AccumulateType {
    SUM, NONE
}
