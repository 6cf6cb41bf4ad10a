package com.tf.xshow.time.anim.value;

import com.tf.drawing.PropertyKey;

/**
 * Animated value which reads and writes double values of a shape.
 */
public class DoublePropertyValue extends PropertyValue {

    /**
     * Constructs a {@code DoublePropertyValue} for the specified property and
     * value.
     */
    public DoublePropertyValue(final PropertyKey prop, final Double value) {
        // Only narrows the default value to Double. Reading and writing are inherited unchanged.
        super(prop, value);
    }
}
