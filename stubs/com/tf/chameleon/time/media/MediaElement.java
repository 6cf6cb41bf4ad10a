// Plain stand-in for the animation engine's media element: a running media node.
package com.tf.chameleon.time.media;

import com.tf.chameleon.time.TimeElement;

public interface MediaElement extends TimeElement {
    void play();

    void pause();

    void setVolume(double volume);
}
