package com.tf.xshow.space;

import com.tf.chameleon.NodeState;
import com.tf.chameleon.space.SpaceLookup;
import com.tf.drawing.AnimationContext;
import com.tf.drawing.IShapeList;
import com.tf.showviewer.doc.anim.CTTLTimeTargetElement;

import java.util.List;

/**
 * The node state of a slide: what the targets of its time nodes stand for on the slide.
 */
public class TargetResolver implements NodeState {

    private final SlideNode slide;

    /**
     * @param marker unused; callers pass null
     */
    public TargetResolver(SlideNode slide, Object marker) {
        this.slide = slide;
    }

    /**
     * A slide target, the slide key or the slide's node key give the slide node. A shape target or
     * a shape id gives the slide shape with that id, also inside groups, or null when the slide has
     * none. A sound target gives its sound; anything else, such as a sound element, is passed on.
     */
    public Object resolveTarget(Object target) {
        if (target instanceof CTTLTimeTargetElement) {
            CTTLTimeTargetElement element = (CTTLTimeTargetElement) target;
            if (element.getSlideTarget() != null) {
                return slide;
            } else if (element.getShapeTarget() == null) {
                return element.getSoundTarget();
            }
            target = element.getShapeTarget().getShapeId();
        }
        if (SlideNode.SLIDE_KEY.equals(target) || slide.getNodeKey().equals(target)) {
            return slide;
        } else if (target instanceof Number || target instanceof String) {
            IShapeList shapes = slide.getShapeList();
            SlideShape found = null;
            for (int i = 0; found == null && i < shapes.size(); i++) {
                found = findShape(shapes.get(i), target);
            }
            return found;
        }
        return target;
    }

    private static SlideShape findShape(AnimationContext shape, Object id) {
        if (SpaceLookup.sameId(shape.getId(), id)) {
            return (SlideShape) shape;
        }
        List children = shape.getChildren();
        SlideShape found = null;
        for (int i = 0; found == null && children != null && i < children.size(); i++) {
            found = findShape((AnimationContext) children.get(i), id);
        }
        return found;
    }
}
