// Plain stand-in for the animation engine's slide: a drawable of a given size.
package com.tf.chameleon.space;

import java.awt.Dimension;

public interface Slide {
    Dimension getSize();

    Drawable getView();
}
