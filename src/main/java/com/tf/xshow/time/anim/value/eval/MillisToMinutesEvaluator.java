/*
 * Converts a millisecond count into minutes as a Double; the Object overload casts its argument to
 * Integer and delegates.
 */
package com.tf.xshow.time.anim.value.eval;

import com.tf.xshow.space.SlideShape;

/**
 * This implementation converts to minutes value from millisecond unit value.
 * 
 */
public class MillisToMinutesEvaluator implements Evaluator {

    private static final MillisToMinutesEvaluator INSTANCE = new MillisToMinutesEvaluator();

    private MillisToMinutesEvaluator() {

    }

    public Object evaluate(Integer value, SlideShape showSpace) {
        // Casting to double before dividing keeps the fraction: 90000 ms gives 1.5, not 1.
        return new Double((double) value.intValue() / 60000);
    }

    public static MillisToMinutesEvaluator getInstance() {
        return INSTANCE;
    }

    public Object evaluate(Object value, SlideShape showSpace) {
        return evaluate((Integer) value, showSpace);
    }
}
