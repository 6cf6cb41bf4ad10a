// Plain stand-in for the animation engine's space listener.
package com.tf.chameleon.space;

import java.util.EventListener;

public interface SpaceListener extends EventListener {
    void onSpaceChanged(SpaceEvent event);
}
