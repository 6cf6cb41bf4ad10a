// Plain stand-in for the animation engine's abstract space: a scene that paints itself.
package com.tf.chameleon.space.impl;

import com.tf.chameleon.space.Drawable;
import com.tf.chameleon.space.Space;
import com.tf.chameleon.space.SpaceNode;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * The screen paints such a space with paint(Graphics) in a canvas of getCanvasSize(); it has no
 * drawable view.
 */
public abstract class AbstractSpace implements Space {
    private final DefaultPlacement placement;

    protected AbstractSpace(DefaultPlacement placement) {
        this.placement = placement;
    }

    public abstract Dimension getCanvasSize();

    public abstract void paint(Graphics g);

    public Dimension getSize() {
        return getCanvasSize();
    }

    public Drawable getView() {
        return null;
    }

    public SpaceNode getOwner() {
        return placement.getNode();
    }
}
