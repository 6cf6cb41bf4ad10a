// Plain stand-in for the animation engine's value behaviour: a list of values.
package com.tf.chameleon.time.anim;

public interface ValueBehavior extends AnimBehavior {
    CalcMode getCalcMode();

    String getFromText();

    String getToText();

    String getByText();
}
