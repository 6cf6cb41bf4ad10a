/*
 * Keeps a time node only if it is an animation behaviour whose value, resolved through the slide
 * node's state, yields a slide shape.
 */
package com.tf.xshow.space;

import com.tf.chameleon.time.TimeNode;
import com.tf.chameleon.time.anim.AnimBehavior;
import com.tf.chameleon.util.Filter;

/**
 * Accepts the animation behaviours whose targets are shapes of the slide.
 */
public class AnimationFilter implements Filter<TimeNode> {

    private final SlideNode slide;

    public AnimationFilter(SlideNode slide) {
        this.slide = slide;
    }

    public boolean accept(TimeNode node) {
        // A resolution that gives null, or anything other than a slide shape, rejects the node.
        return node instanceof AnimBehavior
                && slide.getState().resolveTarget(((AnimBehavior) node).getValue()) instanceof SlideShape;
    }
}
