package com.tf.xshow.time.anim.value.eval;

import com.tf.xshow.space.SlideShape;

/**
 * This implementation converts into a boolean value. 
 * 
 */
public class BooleanEvaluator implements Evaluator {

    private static final BooleanEvaluator INSTANCE = new BooleanEvaluator();

    /**
     * Evaluates the given value into a boolean value.
     * 
     * @param value the value to evaluate.
     * @param showSpace this is not used in this implementation.
     * @return {@link Boolean}.TRUE if value equals "true", otherwise {@link Boolean}.FALSE.
     */
    public Object evaluate(String value, SlideShape showSpace) {
        // The match is case-sensitive, so "TRUE" gives FALSE. A null value throws
        // NullPointerException.
        return Boolean.valueOf(value.equals("true"));
    }

    /**
     * Returns the the instance which is used whenever it should be instantiated.
     * 
     * @return the the instance.
     */
    public static BooleanEvaluator getInstance() {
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
