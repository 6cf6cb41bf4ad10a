// Plain stand-in for the animation engine's colour spaces.
package com.tf.chameleon.util;

public enum ColorSpace {
    RGB, HSL
}
