// Plain stand-in for the animation engine's ColorBehavior kind of behaviour.
package com.tf.chameleon.time.anim;

public interface ColorBehavior extends AnimBehavior {
}
