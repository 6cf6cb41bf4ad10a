// Plain stand-in for the animation engine's holder of a Short value.
package com.tf.chameleon.time.anim.value;

public class ShortHolder extends ValueHolder {
    public ShortHolder(Short value) {
        super(value);
    }
}
