// Plain stand-in for the animation engine's space element: something with an id on a slide.
package com.tf.chameleon.space;

public interface SpaceElement {
    Object getId();
}
