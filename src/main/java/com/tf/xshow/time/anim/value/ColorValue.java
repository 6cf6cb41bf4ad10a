package com.tf.xshow.time.anim.value;

import com.tf.drawing.AnimationContext;
import com.tf.drawing.PropertyKey;
import com.tf.drawing.ShadingInfo;
import com.tf.chameleon.util.ChameleonColor;
import com.tf.xshow.util.ColorConverter;

/**
 * Animated value of a color property.
 */
public class ColorValue extends PropertyValue {

    /**
     * Constructs a {@code ColorValue} for the specified property and value.
     */
    public ColorValue(final PropertyKey prop, final ChameleonColor color) {
        super(prop, color);
    }

    /**
     * Fetches the color.
     * 
     * @return the color value
     */
    public ChameleonColor getColor(final AnimationContext context) {
        // Reads the first target, the first group child for container properties, as setColor
        // writes them, and converts the shading to a color using the context.
        ShadingInfo shadingInfo = (ShadingInfo) getTargets(
                context)[0]
            .getProperty(property);
        return ColorConverter.toColor(shadingInfo, context);
    }

    /**
     * Updates the value with the specified one.
     */
    public void setColor(
            final AnimationContext context, final ChameleonColor color) {
        ShadingInfo shadingInfo = ColorConverter
            .toShadingInfo(color);
        // Writes the converted shading to every target, which includes all group children for
        // container properties.
        super.writeProperty(
                context, shadingInfo);
    }

    /**
     * {@inheritDoc}
     * @param value expected as {@link ChameleonColor}
     */
    @Override
    public void apply(final AnimationContext context, final Object value) {
        setColor(
                context, (ChameleonColor) value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object evaluate(final AnimationContext context) {
        return getColor(
                context);
    }

}
