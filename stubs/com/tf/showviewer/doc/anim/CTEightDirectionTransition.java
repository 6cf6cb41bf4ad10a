// Plain stand-in for the presentation host's transition effect with one of eight directions (cover, pull).
package com.tf.showviewer.doc.anim;

public class CTEightDirectionTransition extends DocElement {

    private STTransitionEightDirectionType direction;

    public CTEightDirectionTransition(String elementName) {
        super(elementName);
    }

    public STTransitionEightDirectionType getDirection() { return direction; }
    public void setDirection(STTransitionEightDirectionType direction) { this.direction = direction; }
}
