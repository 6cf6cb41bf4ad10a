// Plain stand-in for the presentation host's rotation behaviour (p:animRot): from, to and by as Integers in 60000ths of a degree (21600000 is one full turn).
package com.tf.showviewer.doc.anim;

public class CTTLAnimateRotationBehavior extends ShowAnimationNode {

    private Integer from;
    private Integer to;
    private Integer by;

    public CTTLAnimateRotationBehavior(String elementName) {
        super(elementName);
    }

    public Object getFrom() { return from; }
    public void setFrom(Integer from) { this.from = from; }
    public Object getTo() { return to; }
    public void setTo(Integer to) { this.to = to; }
    public Object getBy() { return by; }
    public void setBy(Integer by) { this.by = by; }
}
