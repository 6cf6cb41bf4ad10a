// Plain stand-in for the presentation host's fill of a time node (remove, freeze, hold, transition).
package com.tf.showviewer.doc.anim;

public enum STTLTimeNodeFillType {
    REMOVE, FREEZE, HOLD, TRANSITION
}
