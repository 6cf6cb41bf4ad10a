// Plain stand-in for the presentation host's transition of an effect behaviour (in, out, none).
package com.tf.showviewer.doc.anim;

public enum STTLAnimateEffectTransition {
    IN, OUT, NONE
}
