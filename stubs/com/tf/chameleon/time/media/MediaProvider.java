// Plain stand-in for the animation engine's media provider: a time node that plays media.
package com.tf.chameleon.time.media;

import com.tf.chameleon.util.MediaSource;

public interface MediaProvider {
    Object getMediaType();

    MediaSource getMediaSource();
}
