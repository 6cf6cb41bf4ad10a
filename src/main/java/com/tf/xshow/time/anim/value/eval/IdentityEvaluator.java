package com.tf.xshow.time.anim.value.eval;

import com.tf.xshow.space.SlideShape;

/**
 * This implementation simply returns a value being passed as-is.
 * 
 */
class IdentityEvaluator implements Evaluator {

    /*
     * (non-Javadoc)
     * @see com.tf.xshow.time.anim.value.eval.Evaluator#evaluate(java.lang.Object, com.tf.xshow.space.SlideShape)
     */
    public Object evaluate(Object value, SlideShape showSpace) {
        // Returns the same reference, including null. showSpace is ignored.
        return value;
    }

}
