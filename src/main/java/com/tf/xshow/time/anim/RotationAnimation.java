/*
 * Exposes a rotation animation's from, to and by values exactly as the document node returns them,
 * without conversion. Kind and target come unchanged from AnimationBehavior.
 */
package com.tf.xshow.time.anim;

import com.tf.chameleon.time.anim.RotationBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateRotationBehavior;
import com.tf.xshow.time.ContainerTimeNode;

/**
 * Represents an rotation animation node (no children).
 */
public class RotationAnimation extends AnimationBehavior implements RotationBehavior {

    public RotationAnimation(CTTLAnimateRotationBehavior animateRotationBehavior,
                             ContainerTimeNode parent,
                             Long id) {
        super(animateRotationBehavior, parent, id);
    }

    @Override
    public Object getFromValue() {
        return ((CTTLAnimateRotationBehavior)showNode).getFrom();
    }
    @Override
    public Object getToValue() {
        return ((CTTLAnimateRotationBehavior)showNode).getTo();
    }
    @Override
    public Object getByValue() {
        return ((CTTLAnimateRotationBehavior)showNode).getBy();
    }
}
