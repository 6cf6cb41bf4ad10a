package com.tf.xshow.time.anim.value;

import com.tf.drawing.AnimationContext;

/**
 * This implementation contains a default value for the attribute.
 * This simply returns the value of the attribute or the default value if the value of the attribute is not specified.
 * 
 */
public class DefaultAnimValue extends TextAttributeValue {

    /**
     * Creates instance by specified parameters.
     * 
     * @param attribute the name of attribute which this holds.
     * @param defaultValue the default value of specified attribute.
     */
    public DefaultAnimValue(Object attribute, Object defaultValue) {
        super(attribute, defaultValue);
    }

    /**
     * Returns the value of the attribute or the default value if the value of the attribute not specified.
     * 
     * @return the value which can be a representative value of this object.
     */
    @Override
    public Object evaluate(AnimationContext context) {
        final Object value = getAttribute(context);
        // Only null falls back to the default. Any other stored value, including an empty string
        // or zero, is returned unchanged.
        return (value != null) ? value : this.value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void apply(AnimationContext context, Object value) {
        // Stored as given, with no conversion here, unlike ColorAnimValue, which turns the color
        // into a long first.
        setAttribute(context, value);
    }
}
