// Plain stand-in for the animation engine's slide wrapper: a drawable shown as a slide's space.
package com.tf.chameleon.space.impl;

import com.tf.chameleon.space.Drawable;
import com.tf.chameleon.space.Space;
import com.tf.chameleon.space.SpaceNode;

import java.awt.Dimension;

public class SlideWrapper implements Space {
    private final Drawable view;
    private final SpaceNode owner = new DefaultSpaceNode("slide") {
        public boolean isSlide() {
            return true;
        }
    };

    public SlideWrapper(Drawable view) {
        this.view = view;
    }

    public Dimension getSize() {
        return view.getSize();
    }

    public Drawable getView() {
        return view;
    }

    /** A node that is a slide. */
    public SpaceNode getOwner() {
        return owner;
    }
}
