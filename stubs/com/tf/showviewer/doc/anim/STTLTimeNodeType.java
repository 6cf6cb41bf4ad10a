// Plain stand-in for the presentation host's node type of a time node (clickEffect, withEffect, afterEffect, mainSeq, interactiveSeq, clickPar, withGroup, afterGroup, tmRoot).
package com.tf.showviewer.doc.anim;

public enum STTLTimeNodeType {
    CLICK_EFFECT, WITH_EFFECT, AFTER_EFFECT, MAIN_SEQUENCE, INTERACTIVE_SEQUENCE, CLICK_PARAGRAPH, WITH_GROUP, AFTER_GROUP, TIMING_ROOT
}
