// Plain stand-in for the presentation host's command type of a cmd behaviour (evt, call, verb).
package com.tf.showviewer.doc.anim;

public enum STTLCommandType {
    EVENT, CALL, VERB
}
