// Plain stand-in for the presentation host's side direction of a transition (l, u, r, d).
package com.tf.showviewer.doc.anim;

public enum STTransitionSideDirectionType {
    LEFT, UP, RIGHT, DOWN
}
