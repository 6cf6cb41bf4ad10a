// Plain stand-in for the presentation host's eight-way direction of a transition (l, u, r, d, lu, ru, ld, rd).
package com.tf.showviewer.doc.anim;

public enum STTransitionEightDirectionType {
    LEFT, UP, RIGHT, DOWN, LEFT_UP, RIGHT_UP, LEFT_DOWN, RIGHT_DOWN
}
