/*
 * Resolves formula variables for one evaluation. The name "$" gives the bound current value, and
 * any other name is passed to the expression evaluator's resolver for the bound shape.
 */
package com.tf.xshow.time.anim;

import com.tf.xshow.space.SlideShape;
import com.tf.xshow.util.ValueLookup;

final class VariableResolver implements ValueLookup {

    /**
     * There is one shared instance, and each bind overwrites the previous self value and shape, so
     * a lookup always sees the most recent binding.
     */
    private static final VariableResolver INSTANCE = new VariableResolver();

    private static final String SELF_KEY = "$";

    private Double selfValue;
    private SlideShape space;

    private VariableResolver() { }

    public Double lookup(String name) {
        if (SELF_KEY.equals(name)) {
            return selfValue;
        }
        return com.tf.xshow.time.anim.value.eval.VariableResolver.forSpace(space).lookup(name);
    }

    static VariableResolver bind(Double selfValue, SlideShape space) {
        INSTANCE.selfValue = selfValue;
        INSTANCE.space = space;
        return INSTANCE;
    }

}
