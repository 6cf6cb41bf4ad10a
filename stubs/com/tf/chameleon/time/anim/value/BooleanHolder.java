// Plain stand-in for the animation engine's holder of a Boolean value.
package com.tf.chameleon.time.anim.value;

public class BooleanHolder extends ValueHolder {
    public BooleanHolder(Boolean value) {
        super(value);
    }
}
