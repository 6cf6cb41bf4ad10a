package com.tf.xshow.time.anim;

import com.tf.chameleon.time.anim.ISetAnimation;
import com.tf.showviewer.doc.anim.CTTLSetBehavior;
import com.tf.xshow.time.ContainerTimeNode;

/**
 * An animation for set behavior.
 */
public class SetAnimation extends AnimationBehavior implements ISetAnimation {

    /**
     * Constructs a {@code SetAnimation} with the specified behavior.
     */
    public SetAnimation(
            final CTTLSetBehavior behavior, final ContainerTimeNode parent,
            final Long nodeKey) {
        super(behavior, parent, nodeKey);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getToValue() {
        // Only the to value is exposed. It is read through extractValue from the set behavior's to
        // element.
        return extractValue(((CTTLSetBehavior) showNode).getTo());
    }

}
