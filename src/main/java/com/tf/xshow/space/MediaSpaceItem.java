package com.tf.xshow.space;

import com.tf.chameleon.space.SpaceItem;
import com.tf.drawing.AnimationContext;
import com.tf.drawing.DrawingObject;
import com.tf.drawing.ViewContext;

import java.awt.Rectangle;

/**
 * The placed item of a picture frame's view: where a movie's player shows.
 */
public class MediaSpaceItem implements SpaceItem, DrawingObject {

    private final AnimationContext shape;

    private final ViewContext context;

    public MediaSpaceItem(AnimationContext shape, ViewContext context) {
        this.shape = shape;
        this.context = context;
    }

    /**
     * The frame's box in slide pixels, at the view's scale.
     */
    public Rectangle getBounds() {
        Rectangle r = shape.getBounds();
        double scale = context.getScale();
        return new Rectangle((int) Math.round(r.x * scale), (int) Math.round(r.y * scale),
                (int) Math.round(r.width * scale), (int) Math.round(r.height * scale));
    }
}
