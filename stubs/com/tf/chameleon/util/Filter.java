// Plain stand-in for the animation engine's generic filter.
package com.tf.chameleon.util;

public interface Filter<T> {
    boolean accept(T item);
}
