// Plain stand-in for the animation engine's holder of a Long value.
package com.tf.chameleon.time.anim.value;

public class LongHolder extends ValueHolder {
    public LongHolder(Long value) {
        super(value);
    }
}
