// Plain stand-in for the presentation host's video node (p:video).
package com.tf.showviewer.doc.anim;

public class CTTLMediaNodeVideo extends ShowMediaNode {

    public CTTLMediaNodeVideo(String elementName) {
        super(elementName);
    }
}
