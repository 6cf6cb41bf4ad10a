// Plain stand-in for the animation engine's holder of a Double value.
package com.tf.chameleon.time.anim.value;

public class DoubleHolder extends ValueHolder {
    public DoubleHolder(Double value) {
        super(value);
    }
}
