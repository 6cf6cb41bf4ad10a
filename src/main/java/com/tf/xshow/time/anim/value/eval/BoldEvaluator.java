package com.tf.xshow.time.anim.value.eval;

import com.tf.xshow.space.SlideShape;

/**
 * This implementation is used to evaluate whether the text font should be bold or not.
 * 
 */
public class BoldEvaluator implements Evaluator {

    private static BoldEvaluator INSTANCE = new BoldEvaluator();

    /**
     * Evaluates based on "bold" value.
     * 
     * @param value the String value to compare for determining whehter bold or not.
     * @param showSpace the slide shape space used to evaluate.
     * @return Boolean.true if the given value is "bold", otherwise Boolean.false.
     */
    public Object evaluate(String value, SlideShape showSpace) {
        // The match is exact and case-sensitive. Null gives false instead of throwing, and the
        // result is autoboxed to Boolean.
        return (value != null && value.equals("bold"));
    }

    /**
     * Returns the the instance which is used whenever it should be instantiated.
     * 
     * @return the the instance.
     */
    public static BoldEvaluator getInstance() {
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
