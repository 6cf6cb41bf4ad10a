// Plain stand-in for the presentation host's RGB colour offset (p:rgb r, g, b percentages).
package com.tf.showviewer.doc.anim;

public class CTTLByRgbColorTransform extends DocElement {

    private final AnimPercentage r;
    private final AnimPercentage g;
    private final AnimPercentage b;

    public CTTLByRgbColorTransform(String elementName, AnimPercentage r, AnimPercentage g, AnimPercentage b) {
        super(elementName);
        this.r = r;
        this.g = g;
        this.b = b;
    }

    public AnimPercentage getR() { return r; }
    public AnimPercentage getG() { return g; }
    public AnimPercentage getB() { return b; }
}
