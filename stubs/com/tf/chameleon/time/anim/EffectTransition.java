// Plain stand-in for the animation engine's effect transitions: an effect shows or hides its target.
package com.tf.chameleon.time.anim;

public enum EffectTransition implements Animation {
    IN, OUT, NONE
}
