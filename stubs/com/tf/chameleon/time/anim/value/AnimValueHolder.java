// Plain stand-in for the animation engine's animated value holder.
package com.tf.chameleon.time.anim.value;

public interface AnimValueHolder {
    Object getValue();
}
