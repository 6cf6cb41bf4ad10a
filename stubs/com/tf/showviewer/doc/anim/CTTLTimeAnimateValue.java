// Plain stand-in for the presentation host's key frame (p:tav): its value and formula.
package com.tf.showviewer.doc.anim;

public class CTTLTimeAnimateValue extends DocElement {

    private String formula;
    private CTTLAnimVariant variant;
    private Integer rgbValue;

    public CTTLTimeAnimateValue(String elementName) {
        super(elementName);
    }

    public String getFormula() { return formula; }
    public void setFormula(String formula) { this.formula = formula; }
    public CTTLAnimVariant getVariant() { return variant; }
    public void setVariant(CTTLAnimVariant variant) { this.variant = variant; }
    /** 0xRRGGBB when the value is a colour, else null. */
    public Integer getRgbValue() { return rgbValue; }
    public void setRgbValue(Integer rgbValue) { this.rgbValue = rgbValue; }
}
