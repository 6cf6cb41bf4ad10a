// Plain stand-in for the presentation host's next action of a sequence (none, seek).
package com.tf.showviewer.doc.anim;

public enum STTLNextActionType {
    NONE, SEEK
}
