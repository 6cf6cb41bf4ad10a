// Plain stand-in for the animation engine's space: a slide placed for a node of the show.
package com.tf.chameleon.space;

public interface Space extends Slide {
    SpaceNode getOwner();
}
