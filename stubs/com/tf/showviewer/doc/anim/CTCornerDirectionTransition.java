// Plain stand-in for the presentation host's transition effect with a corner direction (strips).
package com.tf.showviewer.doc.anim;

public class CTCornerDirectionTransition extends DocElement {

    private STTransitionCornerDirectionType direction;

    public CTCornerDirectionTransition(String elementName) {
        super(elementName);
    }

    public STTransitionCornerDirectionType getDirection() { return direction; }
    public void setDirection(STTransitionCornerDirectionType direction) { this.direction = direction; }
}
