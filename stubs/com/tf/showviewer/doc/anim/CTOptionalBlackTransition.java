// Plain stand-in for the presentation host's transition effect that may pass through black (cut, fade).
package com.tf.showviewer.doc.anim;

public class CTOptionalBlackTransition extends DocElement {

    private Boolean throughBlack;

    public CTOptionalBlackTransition(String elementName) {
        super(elementName);
    }

    public Boolean getThroughBlack() { return throughBlack; }
    public void setThroughBlack(Boolean throughBlack) { this.throughBlack = throughBlack; }
}
