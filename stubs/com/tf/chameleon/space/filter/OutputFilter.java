// Plain stand-in for the animation engine's output filter of an element.
package com.tf.chameleon.space.filter;

public interface OutputFilter {
}
