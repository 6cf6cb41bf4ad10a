// Plain stand-in for the drawing library's shape list interface: an ordered list of shapes.
package com.tf.drawing;

public interface IShapeList {

    int size();

    AnimationContext get(int index);

    void add(AnimationContext shape);

    int getShapeCount();

    AnimationContext getShape(int index);
}
