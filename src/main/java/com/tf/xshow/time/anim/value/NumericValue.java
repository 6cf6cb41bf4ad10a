package com.tf.xshow.time.anim.value;

/**
 * Base for values that hold a single Double ratio relative to the page or the shape.
 */
abstract class NumericValue extends RelativeValue {

    /**
     * Constructs a {@code NumericValue} for the specified value and its 
     * relativity.
     */
    protected NumericValue(final Double value, final boolean relative) {
        super(value, relative);
    }
    
}
