// Plain stand-in for the presentation host's set behaviour (p:set): the value set at its begin.
package com.tf.showviewer.doc.anim;

public class CTTLSetBehavior extends ShowAnimationNode {

    private CTTLAnimVariant to;

    public CTTLSetBehavior(String elementName) {
        super(elementName);
    }

    public CTTLAnimVariant getTo() { return to; }
    public void setTo(CTTLAnimVariant to) { this.to = to; }

    /** The begin conditions of the behaviour's own time node. */
    public CTTLTimeConditionList getConditionList() {
        return getBeginConditionList();
    }
}
