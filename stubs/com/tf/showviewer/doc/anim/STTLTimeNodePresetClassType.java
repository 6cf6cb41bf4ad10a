// Plain stand-in for the presentation host's preset class of a time node (entr, exit, emph, path, verb, mediacall).
package com.tf.showviewer.doc.anim;

public enum STTLTimeNodePresetClassType {
    ENTRANCE, EXIT, EMPHASIS, PATH, VERB, MEDIA_CALL
}
