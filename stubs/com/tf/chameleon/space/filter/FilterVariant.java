// Plain stand-in for the animation engine's filter variant.
package com.tf.chameleon.space.filter;

public interface FilterVariant extends OutputFilter {
    String getName();
}
