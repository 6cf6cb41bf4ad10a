// Plain stand-in for the presentation host's restart of a time node (always, whenNotActive, never).
package com.tf.showviewer.doc.anim;

public enum STTLTimeNodeRestartType {
    ALWAYS, WHEN_NOT_ACTIVE, NEVER
}
