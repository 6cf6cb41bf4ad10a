// Plain stand-in for the animation engine's space model: an animated element of a slide.
package com.tf.chameleon.space;

import com.tf.chameleon.space.filter.InputFilter;
import com.tf.chameleon.space.filter.OutputFilter;
import com.tf.chameleon.time.anim.Animation;
import com.tf.chameleon.time.anim.value.AnimValueHolder;

/**
 * Behaviours read and write their attribute through getAnimValue/evaluateAnimValue/setAnimValue.
 * An effect sets the input filter (a TransitionFilter), the output filter (its variant), the
 * animation (EffectTransition IN or OUT) and the opacity (the effect's progress, 0 to 1).
 */
public interface SpaceModel extends SpaceNode, SpaceElement {
    AnimValueHolder getAnimValue(Object attribute);

    void setAnimValue(Object attribute, AnimValueHolder value);

    /** Converts a behaviour's raw value (text, number, colour, point) for the attribute. */
    AnimValueHolder evaluateAnimValue(Object attribute, Object value);

    boolean isEnabled();

    void setEnabled(boolean enabled);

    boolean isActive();

    void setActive(boolean active);

    InputFilter getInputFilter();

    void setInputFilter(InputFilter filter);

    OutputFilter getOutputFilter();

    void setOutputFilter(OutputFilter filter);

    Animation getAnimation();

    void setAnimation(Animation animation);

    float getOpacity();

    void setOpacity(float opacity);
}
