package com.tf.xshow.time.anim.value;

import com.tf.drawing.PropertyKey;

/**
 * Animated value which reads and writes integer values of a shape.
 */
public class IntegerPropertyValue extends PropertyValue {

    /**
     * Constructs a {@code IntegerPropertyValue} for the specified property and
     * value.
     */
    public IntegerPropertyValue(final PropertyKey prop, final Integer value) {
        // Only narrows the default value to Integer. Reading and writing are inherited unchanged.
        super(prop, value);
    }
}
