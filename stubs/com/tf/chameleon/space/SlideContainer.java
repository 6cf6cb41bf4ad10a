// Plain stand-in for the animation engine's slide container: the slides of the scenes by index.
package com.tf.chameleon.space;

public interface SlideContainer {
    /** The slide shown for the scene at that index, or null. */
    Slide getSlide(int index);
}
