// Plain stand-in for the animation engine's space action: what clicking an element does.
package com.tf.chameleon.space.action;

import com.tf.chameleon.Chameleon;

public interface SpaceAction {
    /** Runs the action on the show whose screen was clicked. */
    void run(Chameleon show);
}
