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
     * Returns value unchanged when the formula throws (including when element is not a
     * SlideShape) or yields anything other than a Double.
     */
    @Override
    public AnimValueHolder evaluate(AnimValueHolder value, SpaceElement element) {
        AnimValueHolder result = value;
        try {
            SlideShape shape = (SlideShape)element;
            Object evaluated = ExpressionEvaluator.withVariables(VariableResolver.bind(toDouble(value), shape)).evaluate(formula, shape);
            if (evaluated instanceof Double) {
                result = DoubleValue.of((Double)evaluated);
            }
        } catch (Exception e) {
            Log.debug("Cannot resolve formula '" + formula + "' caused by: " + e);
        }
        return result;
    }

    /**
     * Null when holder or its value is null or not a Number; integer values are widened to double.
     */
    private static Double toDouble(AnimValueHolder holder) {
        Double number = null;
        if (holder != null) {
            Object value = holder.getValue();
            if (value instanceof Number) {
                number = ((Number)value).doubleValue();
            }
        }
        return number;
    }

}
