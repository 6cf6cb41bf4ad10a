package com.tf.xshow.time.anim.value;

import com.tf.chameleon.util.ChameleonColor;
import com.tf.drawing.AnimationContext;
import com.tf.drawing.RgbColor;
import com.tf.xshow.util.ColorConverter;

/**
 * This implementation wraps a property which represents colors.
 * 
 */
public class ColorAnimValue extends TextAttributeValue {

    /**
     * Creates instance by specified parameters.
     * 
     * @param attribute the name of attribute which this holds.
     * @param defaultValue the default value of specified attribute.
     */
    public ColorAnimValue(Object attribute, ChameleonColor defaultValue) {
        super(attribute, defaultValue);
    }

    /**
     * Returns the current value of this as {@link ChameleonColor}.
     * 
     * @param context the context which is used when a color value is obtained. 
     * @return the current color, or the default value if the attribute does not hold a number.
     */
    public ChameleonColor getColor(AnimationContext context) {
        final Object value = getAttribute(context);
        // Only a Number is converted, taking its int value (a long stored by setColor is narrowed
        // back to int). Any other value, including null, falls back to the default given at
        // construction.
        return (value instanceof Number) ? ColorConverter.toChameleonColor(new RgbColor(((Number) value).intValue()), context)
                : (ChameleonColor) this.value;

    }

    /**
     * Sets the specified color value to the attribute which this holds.
     * 
     * @param context the context which is used when a color value is converted. 
     * @param color a color to set.
     */
    public void setColor(AnimationContext context, ChameleonColor color) {
        // The color is stored as a long, and getColor reads it back through intValue().
        setAttribute(context, ColorConverter.toRgb(color).toLong());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object evaluate(AnimationContext context) {
        return getColor(context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void apply(AnimationContext context, Object value) {
        // The value must be a ChameleonColor; any other type throws ClassCastException.
        setColor(context, (ChameleonColor) value);
    }

}
