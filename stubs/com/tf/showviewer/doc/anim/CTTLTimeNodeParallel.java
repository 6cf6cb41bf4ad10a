// Plain stand-in for the presentation host's parallel time container (p:par).
package com.tf.showviewer.doc.anim;

public class CTTLTimeNodeParallel extends ShowTimeContainerNode {

    public CTTLTimeNodeParallel(String elementName) {
        super(elementName);
    }
}
