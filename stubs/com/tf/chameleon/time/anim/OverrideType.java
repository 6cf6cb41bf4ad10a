// Plain stand-in for the animation engine's OverrideType values.
package com.tf.chameleon.time.anim;

public enum OverrideType {
    CHILDSTYLE, NORMAL
}
