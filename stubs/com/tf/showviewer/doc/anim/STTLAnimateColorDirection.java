// Plain stand-in for the presentation host's hue direction of a colour animation (cw, ccw).
package com.tf.showviewer.doc.anim;

public enum STTLAnimateColorDirection {
    CLOCKWISE, COUNTER_CLOCKWISE
}
