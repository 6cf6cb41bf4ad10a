// Plain stand-in for the animation engine's space node: a node of a slide's space tree.
package com.tf.chameleon.space;

import java.util.List;

public interface SpaceNode {
    Object getKey();

    List getChildren();

    void addChild(SpaceNode child);

    void removeChild(SpaceNode child);

    /** True for the node that owns a slide's space. */
    default boolean isSlide() {
        return false;
    }
}
