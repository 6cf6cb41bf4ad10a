// Plain stand-in for the drawing library's shape container: a slide, layout or group holding shapes.
package com.tf.drawing;

public interface ShapeContainer extends DrawingContainer {
}
