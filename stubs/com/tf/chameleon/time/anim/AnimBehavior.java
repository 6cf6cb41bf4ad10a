// Plain stand-in for the animation engine's animation behaviour: a leaf node animating one attribute.
package com.tf.chameleon.time.anim;

import com.tf.chameleon.time.TimeNode;

import java.util.List;

public interface AnimBehavior extends TimeNode {
    /** The target, as the scene's NodeState resolves it. */
    Object getValue();

    /** The attribute name. */
    Object getKind();

    AdditiveType getAdditiveType();

    AccumulateType getAccumulateType();

    OverrideType getOverrideType();

    List getValues();

    List getColors();

    /** AnimFormula per value, when the values have formulas. */
    List getFormulas();

    Object getFromValue();

    Object getToValue();

    Object getByValue();
}
