package com.tf.xshow.time.anim.value.eval;

import com.tf.chameleon.util.ChameleonColor;
import com.tf.drawing.RgbColor;
import com.tf.xshow.space.SlideShape;
import com.tf.xshow.util.ColorConverter;

/**
 * This implementation converts into a {@link ChameleonColor} value by the given value.
 * 
 */
public final class ColorEvaluator implements Evaluator {

    private static final ColorEvaluator INSTANCE = new ColorEvaluator();

    /**
     * The constructor is private, so only the shared INSTANCE exists.
     */
    private ColorEvaluator() {
    }

    /*
     * (non-Javadoc)
     * @see com.tf.xshow.time.anim.value.eval.Evaluator#evaluate(java.lang.Object, com.tf.xshow.space.SlideShape)
     */
    public Object evaluate(Object value, SlideShape showSpace) {
        ChameleonColor cColor = null;
        // Only ChameleonColor and RgbColor are accepted. Any other type, or null, yields null.
        if (value instanceof ChameleonColor) {
            cColor = (ChameleonColor) value;
        } else if (value instanceof RgbColor) {
            // The RgbColor is converted against the given space.
            cColor = ColorConverter.toChameleonColor(((RgbColor) value), showSpace);
        }
        return cColor;
    }

    /**
     * Returns an {@link ColorEvaluator} instance.
     * 
     * @return an {@link ColorEvaluator} instance.
     */
    public static ColorEvaluator getInstance() {
        return INSTANCE;
    }
}
