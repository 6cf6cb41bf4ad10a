// Plain stand-in for the presentation host's scale behaviour (p:animScale): from, to and by as percentage points.
package com.tf.showviewer.doc.anim;

public class CTTLAnimateScaleBehavior extends ShowAnimationNode {

    private CTTLPoint from;
    private CTTLPoint to;
    private CTTLPoint by;

    public CTTLAnimateScaleBehavior(String elementName) {
        super(elementName);
    }

    public CTTLPoint getFrom() { return from; }
    public void setFrom(CTTLPoint from) { this.from = from; }
    public CTTLPoint getTo() { return to; }
    public void setTo(CTTLPoint to) { this.to = to; }
    public CTTLPoint getBy() { return by; }
    public void setBy(CTTLPoint by) { this.by = by; }
}
