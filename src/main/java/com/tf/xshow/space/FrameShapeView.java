package com.tf.xshow.space;

import com.tf.drawing.ViewContext;

/**
 * The view of a picture frame. Its drawing object is the media item a movie's player is placed
 * on.
 */
public class FrameShapeView extends ShowShape {

    public FrameShapeView(FrameSlideShape shape, ViewContext context) {
        super(shape, new MediaSpaceItem(shape, context));
        setViewContext(context);
    }
}
