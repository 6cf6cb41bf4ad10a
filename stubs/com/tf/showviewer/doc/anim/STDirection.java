// Plain stand-in for the presentation host's transition orientation (horz, vert).
package com.tf.showviewer.doc.anim;

public enum STDirection {
    HORIZONTAL, VERTICAL
}
