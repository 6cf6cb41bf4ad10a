package com.tf.xshow.space;

import com.tf.chameleon.time.TimeNode;
import com.tf.chameleon.time.TimeNodeUtils;
import com.tf.chameleon.util.Filter;
import com.tf.xshow.time.BaseTimeNode;

/**
 * Accepts the effects (nodes with a preset class) that animate at least one shape of the slide.
 */
public class TargetPresentFilter implements Filter<TimeNode> {

    private final SlideNode slide;

    public TargetPresentFilter(SlideNode slide) {
        this.slide = slide;
    }

    public boolean accept(TimeNode node) {
        return node instanceof BaseTimeNode && ((BaseTimeNode) node).getPresetClass() != null
                && !TimeNodeUtils.filterNodes(node, new AnimationFilter(slide)).isEmpty();
    }
}
