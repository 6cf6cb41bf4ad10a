// Plain stand-in for the animation engine's holder of a String value.
package com.tf.chameleon.time.anim.value;

public class StringHolder extends ValueHolder {
    public StringHolder(String value) {
        super(value);
    }
}
