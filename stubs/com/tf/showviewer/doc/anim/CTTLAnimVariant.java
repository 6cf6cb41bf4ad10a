// Plain stand-in for the presentation host's variant (p:to of set, p:val of a key frame): one of the boolVal, intVal, fltVal, strVal elements, or a CustomElement for clrVal.
package com.tf.showviewer.doc.anim;

public class CTTLAnimVariant extends DocElement {

    private final DocElement valueElement;

    public CTTLAnimVariant(String elementName, DocElement valueElement) {
        super(elementName);
        this.valueElement = valueElement;
    }

    public DocElement getValueElement() {
        return valueElement;
    }
}
