// Plain stand-in for the animation engine's generic visitor.
package com.tf.chameleon.util;

public interface Visitor<T> {
    void visit(T item);
}
