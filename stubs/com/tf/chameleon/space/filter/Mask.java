// Plain stand-in for the animation engine's transition mask.
package com.tf.chameleon.space.filter;

public interface Mask {
}
