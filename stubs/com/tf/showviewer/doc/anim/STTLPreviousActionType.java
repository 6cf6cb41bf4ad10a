// Plain stand-in for the presentation host's previous action of a sequence (none, skipTimed).
package com.tf.showviewer.doc.anim;

public enum STTLPreviousActionType {
    NONE, SKIP_TIMED
}
