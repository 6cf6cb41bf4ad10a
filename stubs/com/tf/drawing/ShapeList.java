// Plain stand-in for the drawing library's shape list: shapes in drawing order.
package com.tf.drawing;

import java.util.ArrayList;
import java.util.List;

public class ShapeList implements IShapeList {

    private final List shapes = new ArrayList();

    public int size() {
        return shapes.size();
    }

    public AnimationContext get(int index) {
        return (AnimationContext) shapes.get(index);
    }

    public void add(AnimationContext shape) {
        shapes.add(shape);
    }

    public int getShapeCount() {
        return size();
    }

    public AnimationContext getShape(int index) {
        return get(index);
    }
}
