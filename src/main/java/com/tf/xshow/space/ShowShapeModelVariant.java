package com.tf.xshow.space;

import com.tf.drawing.AnimationContext;
import com.tf.drawing.CompositeShape;

import java.util.ArrayList;
import java.util.List;

/**
 * Animated model of a shape with children: each child of the parent shape gets its own animated
 * copy, held by this shape.
 */
public class ShowShapeModelVariant extends ShowShapeModel implements CompositeShape {

    private final List children = new ArrayList();

    public ShowShapeModelVariant(AnimationContext shape) {
        super(shape);
        List parentChildren = shape.getChildren();
        for (int i = 0; parentChildren != null && i < parentChildren.size(); i++) {
            SlideShape child = SlideShapeFactory.createShape((AnimationContext) parentChildren.get(i));
            child.setContainer(this);
            children.add(child);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List getChildren() {
        return children;
    }
}
