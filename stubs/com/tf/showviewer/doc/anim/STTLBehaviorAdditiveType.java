// Plain stand-in for the presentation host's additive attribute of a behaviour (base, sum, repl, mult, none).
package com.tf.showviewer.doc.anim;

public enum STTLBehaviorAdditiveType {
    BASE, SUM, REPLACE, MULTIPLY, NONE
}
