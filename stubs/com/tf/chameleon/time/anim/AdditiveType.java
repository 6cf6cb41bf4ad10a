// Plain stand-in for the animation engine's AdditiveType values.
package com.tf.chameleon.time.anim;

public enum AdditiveType {
    SUM, REPLACE, BASE, MULTIPLY, NONE
}
