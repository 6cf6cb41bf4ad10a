// Plain stand-in for the animation engine's double value factory.
package com.tf.chameleon.time.anim.value;

public final class DoubleValue {
    private DoubleValue() {
    }

    public static AnimValueHolder of(Double value) {
        return new DoubleHolder(value);
    }
}
