// Plain stand-in for the presentation host's exclusive time container (p:excl).
package com.tf.showviewer.doc.anim;

public class CTTLTimeNodeExclusive extends ShowTimeContainerNode {

    public CTTLTimeNodeExclusive(String elementName) {
        super(elementName);
    }
}
