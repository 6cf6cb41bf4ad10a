// Plain stand-in for the presentation host's key frame list of an anim behaviour (p:tavLst): CTTLTimeAnimateValues in document order.
package com.tf.showviewer.doc.anim;

public class CTTLTimeAnimateValueList extends DocElementList {

    public CTTLTimeAnimateValueList(String elementName) {
        super(elementName);
    }
}
