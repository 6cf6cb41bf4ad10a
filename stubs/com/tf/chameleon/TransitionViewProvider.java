// Plain stand-in for the animation engine's transition view provider: draws the scene changes.
package com.tf.chameleon;

import com.tf.chameleon.space.Slide;

public interface TransitionViewProvider {
    /** Called before the engine switches from one slide to the next (either may be null). */
    void sceneChanging(Slide from, Slide to, Transformation transformation, boolean forward);
}
