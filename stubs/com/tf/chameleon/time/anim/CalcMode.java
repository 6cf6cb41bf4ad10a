// Plain stand-in for the animation engine's CalcMode values.
package com.tf.chameleon.time.anim;

public enum CalcMode {
    DISCRETE, LINEAR, FORMULA
}
