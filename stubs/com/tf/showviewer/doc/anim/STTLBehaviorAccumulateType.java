// Plain stand-in for the presentation host's accumulate attribute of a behaviour (always, none).
package com.tf.showviewer.doc.anim;

public enum STTLBehaviorAccumulateType {
    ALWAYS, NONE
}
