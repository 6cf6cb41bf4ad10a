// Plain stand-in for the presentation host's transition effect with an orientation (blinds, checker, comb, randomBar).
package com.tf.showviewer.doc.anim;

public class CTOrientationTransition extends DocElement {

    private STDirection direction;

    public CTOrientationTransition(String elementName) {
        super(elementName);
    }

    public STDirection getDirection() { return direction; }
    public void setDirection(STDirection direction) { this.direction = direction; }
}
