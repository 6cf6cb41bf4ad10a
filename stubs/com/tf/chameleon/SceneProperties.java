// Plain stand-in for the animation engine's scene properties.
package com.tf.chameleon;

public interface SceneProperties {
}
