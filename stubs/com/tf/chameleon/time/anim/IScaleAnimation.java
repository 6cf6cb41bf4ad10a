// Plain stand-in for the animation engine's IScaleAnimation kind of behaviour.
package com.tf.chameleon.time.anim;

public interface IScaleAnimation extends AnimBehavior {
}
