// Plain stand-in for the presentation host's variant value element (p:fltVal).
package com.tf.showviewer.doc.anim;

public class CTTLAnimVariantFloatVal extends DocElement {

    private final Float val;

    public CTTLAnimVariantFloatVal(String elementName, Float val) {
        super(elementName);
        this.val = val;
    }

    public Float getVal() {
        return val;
    }
}
