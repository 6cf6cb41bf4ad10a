// Plain stand-in for the presentation host's transition effect with a side direction (push, wipe).
package com.tf.showviewer.doc.anim;

public class CTSideDirectionTransition extends DocElement {

    private STTransitionSideDirectionType direction;

    public CTSideDirectionTransition(String elementName) {
        super(elementName);
    }

    public STTransitionSideDirectionType getDirection() { return direction; }
    public void setDirection(STTransitionSideDirectionType direction) { this.direction = direction; }
}
