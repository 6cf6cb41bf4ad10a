// Plain stand-in for the animation engine's holder of a Integer value.
package com.tf.chameleon.time.anim.value;

public class IntegerHolder extends ValueHolder {
    public IntegerHolder(Integer value) {
        super(value);
    }
}
