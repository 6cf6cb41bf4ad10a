// Plain stand-in for the animation engine's passive scene: one that is never started by itself.
package com.tf.chameleon;

public interface PassiveScene extends Scene {
}
