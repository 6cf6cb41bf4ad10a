package com.tf.xshow.time.anim;

import com.tf.chameleon.space.SpaceElement;
import com.tf.chameleon.time.anim.AnimFormula;
import com.tf.chameleon.time.anim.value.AnimValueHolder;
import com.tf.chameleon.time.anim.value.DoubleValue;
import com.tf.xshow.Log;
import com.tf.xshow.space.SlideShape;
import com.tf.xshow.time.anim.value.eval.ExpressionEvaluator;

public class FormulaValue extends AnimFormula {

    private String formula;

    public FormulaValue(String formula) {
        this.formula = formula;
    }

    /**
     * Returns iv unchanged when the formula throws (including when interactive is not a
     * SlideShape) or yields anything other than a Double.
     */
    @Override
    public AnimValueHolder evaluate(AnimValueHolder iv, SpaceElement interactive) {
        AnimValueHolder result = iv;
        try {
            SlideShape ss = (SlideShape)interactive;
            Object r = ExpressionEvaluator.withVariables(VariableResolver.bind(toDouble(iv), ss)).evaluate(formula, ss);
            if (r instanceof Double) {
                result = DoubleValue.of((Double)r);
            }
        } catch (Exception e) {
            Log.debug("Cannot resolve formula '" + formula + "' caused by: " + e);
        }
        return result;
    }

    /**
     * Null when iv or its value is null or not a Number; integer values are widened to double.
     */
    private static Double toDouble(AnimValueHolder iv) {
        Double d = null;
        if (iv != null) {
            Object o = iv.getValue();
            if (o instanceof Number) {
                d = ((Number)o).doubleValue();
            }
        }
        return d;
    }

}
