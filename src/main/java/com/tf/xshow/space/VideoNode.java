package com.tf.xshow.space;

import com.tf.chameleon.space.SpaceElement;

/**
 * A media target that plays a movie; PlayerManager finds its player by the media id.
 */
public interface VideoNode extends SpaceElement {

    /**
     * The key of the movie in the document's movie manager.
     */
    Object getMediaId();
}
