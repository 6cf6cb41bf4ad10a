// Plain stand-in for the animation engine's placement of a space for a node.
package com.tf.chameleon.space.impl;

import com.tf.chameleon.space.SpaceNode;

public class DefaultPlacement {
    private final SpaceNode node;

    public DefaultPlacement(SpaceNode node) {
        this.node = node;
    }

    public SpaceNode getNode() {
        return node;
    }
}
