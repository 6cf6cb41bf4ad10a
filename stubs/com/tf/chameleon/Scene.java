// Plain stand-in for the animation engine's scene: one step of a show with its own timegraph.
package com.tf.chameleon;

import com.tf.chameleon.time.Timegraph;

public interface Scene {
    /** The scene's timegraph, built from the scene on first use and kept for it. */
    default Timegraph getTimegraph() {
        return Timegraph.forScene(this);
    }

    /** True while the scene's timegraph is not running. */
    default boolean isStartable() {
        return getTimegraph().isStartable();
    }

    default void start() {
        getTimegraph().start();
    }
}
