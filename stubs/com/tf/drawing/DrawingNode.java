// Plain stand-in for the drawing library's drawing node: an element of a drawing.
package com.tf.drawing;

public interface DrawingNode {
}
