// Plain stand-in for the presentation host's speed of a slide transition (fast, med, slow).
package com.tf.showviewer.doc.anim;

public enum STTransitionSpeed {
    FAST, MEDIUM, SLOW
}
