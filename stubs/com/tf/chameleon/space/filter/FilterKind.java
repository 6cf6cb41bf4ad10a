// Plain stand-in for the animation engine's filter kind.
package com.tf.chameleon.space.filter;

public interface FilterKind {
    /** The filter class; its public constructor takes the kind's variant enum. */
    Class getFilterClass();
}
