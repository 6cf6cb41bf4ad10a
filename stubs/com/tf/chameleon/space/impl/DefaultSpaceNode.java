// Plain stand-in for the animation engine's default space node: a named node with children.
package com.tf.chameleon.space.impl;

import com.tf.chameleon.space.SpaceNode;

import java.util.ArrayList;
import java.util.List;

public class DefaultSpaceNode implements SpaceNode {
    private final String name;
    private final List children = new ArrayList(2);

    public DefaultSpaceNode(String name) {
        this.name = name;
    }

    public Object getKey() {
        return name;
    }

    public List getChildren() {
        return children;
    }

    public void addChild(SpaceNode child) {
        children.add(child);
    }

    public void removeChild(SpaceNode child) {
        children.remove(child);
    }

    public String toString() {
        return name;
    }
}
