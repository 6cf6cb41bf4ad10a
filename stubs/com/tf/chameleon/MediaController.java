// Plain stand-in for the animation engine's media controller: plays media by target.
package com.tf.chameleon;

public interface MediaController extends MediaAgent {
    void play(Object target);

    void stop(Object target);

    void hide(Object target);

    void seek(Object target, long seconds);

    boolean isPlaying(Object target);

    void updateBounds();

    void stopAll();
}
