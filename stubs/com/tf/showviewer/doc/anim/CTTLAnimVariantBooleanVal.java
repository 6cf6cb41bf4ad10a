// Plain stand-in for the presentation host's variant value element (p:boolVal).
package com.tf.showviewer.doc.anim;

public class CTTLAnimVariantBooleanVal extends DocElement {

    private final Boolean val;

    public CTTLAnimVariantBooleanVal(String elementName, Boolean val) {
        super(elementName);
        this.val = val;
    }

    public Boolean getVal() {
        return val;
    }
}
