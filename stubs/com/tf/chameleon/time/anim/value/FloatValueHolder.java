// Plain stand-in for the animation engine's float value factory.
package com.tf.chameleon.time.anim.value;

public final class FloatValueHolder {
    private FloatValueHolder() {
    }

    public static AnimValueHolder create(float value) {
        return new FloatHolder(Float.valueOf(value));
    }
}
