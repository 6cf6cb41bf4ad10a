package com.tf.xshow.space;

import com.tf.drawing.AnimationContext;
import com.tf.drawing.CompositeShape;
import com.tf.drawing.GroupShape;
import com.tf.drawing.IShapeList;
import com.tf.drawing.ShapeGeometry;
import com.tf.showviewer.doc.ShowSlide;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the animated copies of a slide's shapes.
 */
public final class SlideShapeFactory {

    private SlideShapeFactory() {
    }

    /**
     * One slide shape for each top-level shape of the slide, in drawing order.
     */
    public static List createShapes(ShowSlide parent) {
        IShapeList shapes = parent.getShapeList();
        List slideShapes = new ArrayList(shapes.size());
        for (int i = 0; i < shapes.size(); i++) {
            slideShapes.add(createShape(shapes.get(i)));
        }
        return slideShapes;
    }

    /**
     * Groups, other composites and picture frames each get their own kind of slide shape.
     */
    static SlideShape createShape(AnimationContext shape) {
        if (shape instanceof GroupShape) {
            return new GroupSlideShape(shape);
        } else if (shape instanceof CompositeShape) {
            return new ContainerSlideShape(shape);
        } else if (shape.getShapeType() == ShapeGeometry.PICTURE_FRAME) {
            return new FrameSlideShape(shape);
        }
        return new BasicSlideShape(shape);
    }
}
