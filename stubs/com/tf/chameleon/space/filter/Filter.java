// Plain stand-in for the animation engine's space filter: how a scene or element is revealed.
package com.tf.chameleon.space.filter;

public interface Filter {
}
