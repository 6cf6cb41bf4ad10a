package com.tf.xshow.time.anim.value.eval;

import com.tf.xshow.space.SlideShape;

/**
 * This implementation converts from a fill type string to the shape's fill type constant.
 * 
 */
public class FillTypeEvaluator implements Evaluator {

    private static final FillTypeEvaluator INSTANCE = new FillTypeEvaluator();

    // private constructor.
    private FillTypeEvaluator() {
    }

    /**
     * Evaluates the given value to the shape's fill type constant.
     * 
     * @param value the value to evaluate.
     * @param showSpace this is not used in this implementation.
     * @return the constant which associated with the given value. If no value found, this will return null.
     */
    public Object evaluate(String value, SlideShape showSpace) {
        // Names map to 0 to 9 in the order below. Matching is case-sensitive, and any other string
        // gives null. Calling equals on the literal keeps a null value from throwing.
        if ("solid".equals(value)) {
            return new Integer(0);
        } else if ("pattern".equals(value)) {
            return new Integer(1);
        } else if ("texture".equals(value)) {
            return new Integer(2);
        } else if ("picture".equals(value)) {
            return new Integer(3);
        } else if ("shade".equals(value)) {
            return new Integer(4);
        } else if ("shadecenter".equals(value)) {
            return new Integer(5);
        } else if ("shadeshape".equals(value)) {
            return new Integer(6);
        } else if ("shadescale".equals(value)) {
            return new Integer(7);
        } else if ("shadetitle".equals(value)) {
            return new Integer(8);
        } else if ("background".equals(value)) {
            return new Integer(9);
        }
        return null;
    }

    /**
     * Returns an instance of {@link FillTypeEvaluator}.
     * 
     * @return an instance of {@link FillTypeEvaluator}.
     */
    public static final FillTypeEvaluator getInstance() {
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
