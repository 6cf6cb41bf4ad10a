// Plain stand-in for the presentation host's time node reference of a condition (p:tn val).
package com.tf.showviewer.doc.anim;

public class CTTLTriggerTimeNodeID extends DocElement {

    private final long value;

    public CTTLTriggerTimeNodeID(String elementName, long value) {
        super(elementName);
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
