// Plain stand-in for the presentation host's point of percentages (p:from, p:to, p:by of a scale or motion behaviour).
package com.tf.showviewer.doc.anim;

public class CTTLPoint extends DocElement {

    private final AnimPercentage x;
    private final AnimPercentage y;

    public CTTLPoint(String elementName, AnimPercentage x, AnimPercentage y) {
        super(elementName);
        this.x = x;
        this.y = y;
    }

    public AnimPercentage getX() { return x; }
    public AnimPercentage getY() { return y; }
}
