// Plain stand-in for the animation engine's RotationBehavior kind of behaviour.
package com.tf.chameleon.time.anim;

public interface RotationBehavior extends AnimBehavior {
}
