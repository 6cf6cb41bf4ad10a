// Plain stand-in for the animation engine's input filter of an element.
package com.tf.chameleon.space.filter;

public interface InputFilter {
}
