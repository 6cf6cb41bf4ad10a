// Plain stand-in for the animation engine's holder of a Float value.
package com.tf.chameleon.time.anim.value;

public class FloatHolder extends ValueHolder {
    public FloatHolder(Float value) {
        super(value);
    }
}
