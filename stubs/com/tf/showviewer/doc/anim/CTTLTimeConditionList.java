// Plain stand-in for the presentation host's time condition list (p:stCondLst, p:endCondLst, p:nextCondLst, p:prevCondLst): CTTLTimeConditions in document order.
package com.tf.showviewer.doc.anim;

public class CTTLTimeConditionList extends DocElementList {

    public CTTLTimeConditionList(String elementName) {
        super(elementName);
    }
}
