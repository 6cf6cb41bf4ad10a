// Plain stand-in for the animation engine's animation state of an element (an EffectTransition).
package com.tf.chameleon.time.anim;

public interface Animation {
}
