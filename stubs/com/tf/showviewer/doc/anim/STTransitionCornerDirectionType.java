// Plain stand-in for the presentation host's corner direction of a transition (lu, ru, ld, rd).
package com.tf.showviewer.doc.anim;

public enum STTransitionCornerDirectionType {
    LEFT_UP, RIGHT_UP, LEFT_DOWN, RIGHT_DOWN
}
