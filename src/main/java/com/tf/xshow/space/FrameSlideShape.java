package com.tf.xshow.space;

import com.tf.drawing.AnimationContext;

/**
 * The animated copy of a picture frame. A movie is kept under the frame's shape id, so the frame
 * is also the target a video node plays.
 */
public class FrameSlideShape extends BasicSlideShape implements VideoNode {

    public FrameSlideShape(AnimationContext shape) {
        super(shape);
    }

    public Object getMediaId() {
        return getId();
    }
}
