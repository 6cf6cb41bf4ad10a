package com.tf.xshow.space.text;

import com.tf.chameleon.space.SpaceNode;
import com.tf.drawing.AnimationContext;
import com.tf.showviewer.text.TextNode;

import java.util.List;

/**
 * A run of a shape's text as a space node: its block's position finds the run's link, and its
 * shape the document.
 */
public class TextSpaceNode implements SpaceNode {

    private final AnimationContext shape;

    private final TextNode block;

    public TextSpaceNode(AnimationContext shape, TextNode block) {
        this.shape = shape;
        this.block = block;
    }

    public TextNode getBlock() {
        return block;
    }

    public AnimationContext getShape() {
        return shape;
    }

    public Object getKey() {
        return Integer.valueOf(block.getPosition());
    }

    public List getChildren() {
        return null;
    }

    public void addChild(SpaceNode child) {
    }

    public void removeChild(SpaceNode child) {
    }
}
