// Plain stand-in for the animation engine's holder of a ChameleonColor value.
package com.tf.chameleon.time.anim.value;

import com.tf.chameleon.util.ChameleonColor;

public class ColorHolder extends ValueHolder {
    public ColorHolder(ChameleonColor value) {
        super(value);
    }
}
