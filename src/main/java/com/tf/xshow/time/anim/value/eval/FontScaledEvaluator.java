package com.tf.xshow.time.anim.value.eval;

import com.tf.chameleon.time.anim.value.AnimValueHolder;
import com.tf.xshow.space.SlideShape;

/**
 * This implementation scales the font value.
 * 
 */
public class FontScaledEvaluator implements Evaluator {

    private static final FontScaledEvaluator INSTANCE = new FontScaledEvaluator();

    /**
     * Calculates the font size.
     * 
     * @param value the font value;
     * @return the font size.
     */
    public Object evaluate(String value, SlideShape showSpace) {
        Object fontSize = value;
        // The parameter is declared String, so this is false only for null, and null is returned
        // unchanged.
        if (value instanceof String) {
            fontSize = ExpressionEvaluator.getInstance().evaluate(value, showSpace);
            if (fontSize instanceof Double) {
                // A Double result is a factor of the base size and is truncated: "1.5" with base
                // 20 gives 30, and 1.5 with base 15 gives 22.
                AnimValueHolder baseSize = showSpace.getBaseAnimValue("style.fontSize");
                if (baseSize.getValue() instanceof Integer) {
                    fontSize = (int) (((Double) fontSize) * ((Integer) baseSize.getValue()));
                }
            }
        }
        return fontSize;
    }

    /**
     * Returns the the instance which is used whenever it should be instantiated.
     * 
     * @return the the instance.
     */
    public static FontScaledEvaluator getInstance() {
        return INSTANCE;
    }

    /**
     * {@inheritDoc}
     */
    public Object evaluate(Object value, SlideShape showSpace) {
        // Non-String input throws ClassCastException.
        return evaluate((String) value, showSpace);
    }

}
