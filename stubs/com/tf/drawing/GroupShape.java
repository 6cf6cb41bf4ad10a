// Plain stand-in for the drawing library's group shape: a composite shape grouping its children.
package com.tf.drawing;

public interface GroupShape extends CompositeShape {
}
