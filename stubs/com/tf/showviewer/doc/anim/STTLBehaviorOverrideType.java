// Plain stand-in for the presentation host's override attribute of a behaviour (normal, childStyle).
package com.tf.showviewer.doc.anim;

public enum STTLBehaviorOverrideType {
    NORMAL, CHILD_STYLE
}
