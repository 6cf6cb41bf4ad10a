// Plain stand-in for the animation engine's spacegraph: the drawables of the shown scene.
package com.tf.chameleon.space;

public class Spacegraph {
    private final Slide slide;

    public Spacegraph(Slide slide) {
        this.slide = slide;
    }

    /** The slide's drawable, or null for a space painted by itself. */
    public Drawable getRoot() {
        return slide != null ? slide.getView() : null;
    }
}
