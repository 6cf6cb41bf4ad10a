// Plain stand-in for the presentation host's variant value element (p:strVal).
package com.tf.showviewer.doc.anim;

public class CTTLAnimVariantStringVal extends DocElement {

    private final String val;

    public CTTLAnimVariantStringVal(String elementName, String val) {
        super(elementName);
        this.val = val;
    }

    public String getVal() {
        return val;
    }
}
