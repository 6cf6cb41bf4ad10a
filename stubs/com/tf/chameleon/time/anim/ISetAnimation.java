// Plain stand-in for the animation engine's ISetAnimation kind of behaviour.
package com.tf.chameleon.time.anim;

public interface ISetAnimation extends AnimBehavior {
}
