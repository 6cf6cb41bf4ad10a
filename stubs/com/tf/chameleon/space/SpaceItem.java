// Plain stand-in for the animation engine's space item: a placed item of a drawable.
package com.tf.chameleon.space;

import java.awt.Rectangle;

public interface SpaceItem {
    /** The item's bounds in slide pixels. */
    Rectangle getBounds();
}
