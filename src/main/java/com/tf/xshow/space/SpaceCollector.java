package com.tf.xshow.space;

import com.tf.chameleon.time.TimeNode;
import com.tf.chameleon.time.anim.AnimBehavior;
import com.tf.chameleon.util.Visitor;

import java.util.List;

/**
 * Collects the shapes the visited animations target and sets each one's state before the slide
 * plays: the first effect on a shape decides, and a shape that first enters starts hidden.
 */
public class SpaceCollector implements Visitor<TimeNode> {

    private final SlideNode slide;

    private final List shapes;

    private final boolean forward;

    /**
     * @param forward false for an entrance effect
     */
    public SpaceCollector(SlideNode slide, List shapes, boolean forward) {
        this.slide = slide;
        this.shapes = shapes;
        this.forward = forward;
    }

    public void visit(TimeNode node) {
        SlideShape shape = (SlideShape) slide.getState().resolveTarget(((AnimBehavior) node).getValue());
        if (!shapes.contains(shape)) {
            shapes.add(shape);
            shape.setEnabled(forward);
        }
    }
}
