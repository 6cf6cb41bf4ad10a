// Plain stand-in for the animation engine's hit item: what lies under a point of the screen.
package com.tf.chameleon.space;

public class HitItem {
    private final Space space;
    private final Drawable drawable;

    public HitItem(Space space, Drawable drawable) {
        this.space = space;
        this.drawable = drawable;
    }

    public Space getSpace() {
        return space;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    /** The drawable's model when it is an element with an id, else null. */
    public SpaceElement getElement() {
        Object model = drawable.getModel();
        return model instanceof SpaceElement ? (SpaceElement) model : null;
    }
}
