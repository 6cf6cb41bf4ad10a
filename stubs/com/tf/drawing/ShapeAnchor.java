// Plain stand-in for the drawing library's shape anchor: where a shape sits, in EMU.
package com.tf.drawing;

import java.awt.Rectangle;

public abstract class ShapeAnchor implements BoundsAnchor, Cloneable {

    protected Rectangle bounds;

    protected ShapeAnchor(Rectangle bounds) {
        this.bounds = bounds;
    }

    /**
     * The live rectangle of this anchor.
     */
    public Rectangle getBounds(AnimationContext context) {
        return bounds;
    }

    @Override
    public Object clone() {
        try {
            ShapeAnchor copy = (ShapeAnchor) super.clone();
            copy.bounds = new Rectangle(bounds);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }
}
