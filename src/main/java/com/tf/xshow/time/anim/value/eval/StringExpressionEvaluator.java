package com.tf.xshow.time.anim.value.eval;

import com.tf.xshow.space.SlideShape;

/**
 * This implementation is an expression evaluator only for the values which are instance of {@link String} class.
 * 
 */
public class StringExpressionEvaluator implements Evaluator {

    private static final StringExpressionEvaluator INSTANCE = new StringExpressionEvaluator();

    private StringExpressionEvaluator() {
    }

    /**
     * If the given value is an instance of {@link String}, converts through {@link ExpressionEvaluator}, otherwise returns as-is.
     * 
     * @param showSpace the slide space object which is passed to {@link ExpressionEvaluator}.
     */
    public Object evaluate(Object value, SlideShape showSpace) {
        // Strings go through getInstance(), which clears any lookup set by withVariables, so names
        // resolve against showSpace. A failed evaluation gives null, and non-strings pass through.
        return (value instanceof String) ? ExpressionEvaluator.getInstance().evaluate((String) value, showSpace) : value;
    }

    /**
     * Returns the the instance which is used whenever it should be instantiated.
     * 
     * @return the the instance.
     */
    public static StringExpressionEvaluator getInstance() {
        return INSTANCE;
    }
}
