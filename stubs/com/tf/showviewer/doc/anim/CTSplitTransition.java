// Plain stand-in for the presentation host's split transition effect: orientation and in or out.
package com.tf.showviewer.doc.anim;

public class CTSplitTransition extends DocElement {

    private STDirection direction;
    private STTransitionInOutDirectionType inOutDirection;

    public CTSplitTransition(String elementName) {
        super(elementName);
    }

    public STDirection getDirection() { return direction; }
    public void setDirection(STDirection direction) { this.direction = direction; }
    public STTransitionInOutDirectionType getInOutDirection() { return inOutDirection; }
    public void setInOutDirection(STTransitionInOutDirectionType inOutDirection) { this.inOutDirection = inOutDirection; }
}
