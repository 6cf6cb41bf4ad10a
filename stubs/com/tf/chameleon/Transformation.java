// Plain stand-in for the animation engine's transformation: how a scene change is drawn.
package com.tf.chameleon;

public interface Transformation {
}
