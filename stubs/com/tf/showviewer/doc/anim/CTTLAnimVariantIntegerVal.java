// Plain stand-in for the presentation host's variant value element (p:intVal).
package com.tf.showviewer.doc.anim;

public class CTTLAnimVariantIntegerVal extends DocElement {

    private final Integer val;

    public CTTLAnimVariantIntegerVal(String elementName, Integer val) {
        super(elementName);
        this.val = val;
    }

    public Integer getVal() {
        return val;
    }
}
