// Plain stand-in for the drawing library's shape data: the content a shape carries.
package com.tf.drawing;

public interface ShapeData {
}
