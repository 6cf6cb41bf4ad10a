// Plain stand-in for the presentation host's in/out direction of a transition (in, out).
package com.tf.showviewer.doc.anim;

public enum STTransitionInOutDirectionType {
    IN, OUT
}
