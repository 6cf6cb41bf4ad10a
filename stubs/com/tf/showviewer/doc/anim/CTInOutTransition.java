// Plain stand-in for the presentation host's transition effect with an in or out direction (zoom).
package com.tf.showviewer.doc.anim;

public class CTInOutTransition extends DocElement {

    private STTransitionInOutDirectionType direction;

    public CTInOutTransition(String elementName) {
        super(elementName);
    }

    public STTransitionInOutDirectionType getDirection() { return direction; }
    public void setDirection(STTransitionInOutDirectionType direction) { this.direction = direction; }
}
