package com.tf.xshow.time.anim.value;

import com.tf.chameleon.time.anim.value.AnimValueHolder;
import com.tf.chameleon.time.anim.value.BooleanHolder;
import com.tf.chameleon.time.anim.value.ColorHolder;
import com.tf.chameleon.time.anim.value.DoubleHolder;
import com.tf.chameleon.time.anim.value.FloatHolder;
import com.tf.chameleon.time.anim.value.IntegerHolder;
import com.tf.chameleon.time.anim.value.LongHolder;
import com.tf.chameleon.time.anim.value.PointHolder;
import com.tf.chameleon.time.anim.value.ShortHolder;
import com.tf.chameleon.time.anim.value.StringHolder;
import com.tf.chameleon.util.ChameleonColor;
import com.tf.drawing.AnimationContext;
import com.tf.xshow.Log;

import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.Map;

/**
 * An abstract class for accessing and manipulating animated attributes of
 * shape.
 */
public abstract class AnimatedValue {

    /**
     * Map of value/converter for animation value holder.
     */
    private static final Map converters = new HashMap(16);
    static {
        // Keys are exact value classes. wrap walks up the superclass chain, so a subclass of one
        // of these types reuses its ancestor's holder.
        converters.put(String.class, StringHolder.class);
        converters.put(Integer.class, IntegerHolder.class);
        converters.put(Short.class, ShortHolder.class);
        converters.put(Long.class, LongHolder.class);
        converters.put(Float.class, FloatHolder.class);
        converters.put(Double.class, DoubleHolder.class);
        converters.put(Boolean.class, BooleanHolder.class);
        converters.put(ChameleonColor.class, ColorHolder.class);
        converters.put(Point2D.Double.class, PointHolder.class);
    }

    /**
     * Default value, returned by subclasses when the runtime value cannot be read from the shape.
     * getValueClass calls getClass on it, so it must not be null.
     */
    protected final Object value;

    protected AnimatedValue(final Object value) {
        this.value = value;
    }

    /**
     * Fetches a runtime value.
     * 
     * @param shape
     *            the shape
     * @return the evaluated value
     */
    public abstract Object evaluate(final AnimationContext shape);

    /**
     * Applies an animation value.
     * 
     * @param shape
     *            the shape
     * @param value
     *            the animated value
     */
    public abstract void apply(final AnimationContext shape, final Object value);

    /**
     * Returns the {@link Class} of this animated value.
     * 
     * @return the {@link Class} of this animated value.
     */
    public Class getValueClass() {
        return value.getClass();
    }

    /**
     * Returns the value of this animated value.
     * 
     * @return the value of this animated value.
     */
    public Object getValue() {
        return value;
    }

    /**
     * Fetches a converted runtime value.
     * 
     * @param shape
     *            the shape
     * @return the animation value
     */
    public AnimValueHolder wrapEvaluated(final AnimationContext shape) {
        // Returns null when evaluate yields null or a type with no registered holder.
        return wrap(evaluate(shape));
    }

    /**
     * Converts the specified animation value.
     * 
     * @param value
     *            the animation value
     * @return the converted animation value
     */
    public static AnimValueHolder wrap(Object value) {
        if (value == null) {
            return null;
        } else {
            // A holder passes through unchanged, so wrapping an already wrapped value gives back
            // the same object.
            if (value instanceof AnimValueHolder) {
                return (AnimValueHolder) value;
            }

            // Tries to find a converter
            Class animClazz;
            Class valueClazz = value.getClass();
            // Walks from the value's class toward Object until a holder is found. valueClazz ends
            // as the matched key, which then becomes the constructor parameter type.
            do {
                animClazz = (Class) converters.get(valueClazz);
            } while (animClazz == null && (valueClazz = valueClazz.getSuperclass()) != null);

            // Creates an animation value
            if (animClazz != null) {
                try {
                    // The holder class needs a public constructor taking exactly the matched key
                    // class. If creation throws, the exception is logged and null is returned.
                    return (AnimValueHolder) animClazz
                            .getConstructor(new Class[] { valueClazz })
                            .newInstance(new Object[] { value });
                } catch (Exception e) {
                    Log.logError(e);
                }
            } else {
                Log.debug("Failed to create animated value for the type '"
                        + value.getClass() + "'");
            }

            return null;
        }
    }

    @Override
    public String toString() {
        return "XShowShapeAttributeProxy";
    }
}
