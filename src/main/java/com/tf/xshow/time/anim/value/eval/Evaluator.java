package com.tf.xshow.time.anim.value.eval;

import com.tf.xshow.space.SlideShape;

/**
 * This interface defines an evaluation of a given value. Implementation classes define evaluation logic of a given value
 * to convert into a result object value.
 * 
 */
public interface Evaluator {

    /**
     * This evaluator returns an object being passed as-is.
     */
    Evaluator IDENTITY = new IdentityEvaluator();

    /**
     * Evaluates a given value.
     * 
     * @param value a value to evaluate.
     * @param showSpace the slide space object which may be used during evaluation.
     * @return the evaluated value.
     */
    public Object evaluate(Object value, SlideShape showSpace);

}
