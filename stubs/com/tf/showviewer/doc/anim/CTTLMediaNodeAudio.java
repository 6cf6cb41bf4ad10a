// Plain stand-in for the presentation host's audio node (p:audio).
package com.tf.showviewer.doc.anim;

public class CTTLMediaNodeAudio extends ShowMediaNode {

    public CTTLMediaNodeAudio(String elementName) {
        super(elementName);
    }
}
