// Plain stand-in for the drawing library's drawing object: the object a shape view stands for.
package com.tf.drawing;

public interface DrawingObject extends DrawingNode {
}
