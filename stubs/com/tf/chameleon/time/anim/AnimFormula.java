// Plain stand-in for the animation engine's formula of an animated value.
package com.tf.chameleon.time.anim;

import com.tf.chameleon.space.SpaceElement;
import com.tf.chameleon.time.anim.value.AnimValueHolder;

public abstract class AnimFormula {
    /** The value after the formula, for the element animated. */
    public abstract AnimValueHolder evaluate(AnimValueHolder value, SpaceElement element);
}
