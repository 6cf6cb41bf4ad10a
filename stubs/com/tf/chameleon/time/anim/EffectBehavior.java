// Plain stand-in for the animation engine's effect behaviour: a filter revealing its target.
package com.tf.chameleon.time.anim;

import com.tf.chameleon.space.filter.FilterKind;
import com.tf.chameleon.space.filter.FilterVariant;

public interface EffectBehavior extends AnimBehavior {
    FilterKind getFilter();

    FilterVariant getFilterVariant();

    EffectTransition getTransition();

    String getFilterName();
}
