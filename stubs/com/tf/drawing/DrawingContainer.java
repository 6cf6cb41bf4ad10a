// Plain stand-in for the drawing library's drawing container: anything that holds shapes.
package com.tf.drawing;

public interface DrawingContainer {
}
