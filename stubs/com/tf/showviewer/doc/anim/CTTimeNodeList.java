// Plain stand-in for the presentation host's time node list (p:tnLst, p:childTnLst, p:subTnLst): ShowTimeNodes in document order.
package com.tf.showviewer.doc.anim;

public class CTTimeNodeList extends DocElementList {

    public CTTimeNodeList(String elementName) {
        super(elementName);
    }
}
