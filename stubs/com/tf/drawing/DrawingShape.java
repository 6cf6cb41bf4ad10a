// Plain stand-in for the drawing library's drawing shape: a shape model that is a drawing object.
package com.tf.drawing;

public interface DrawingShape extends AnimationContext, DrawingObject {
}
