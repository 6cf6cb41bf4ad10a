// Plain stand-in for the presentation host's colour behaviour (p:animClr): from, to and by colours as CustomElements holding a drawing RgbColor, and the hue direction.
package com.tf.showviewer.doc.anim;

public class CTTLAnimateColorBehavior extends ShowAnimationNode {

    private CustomElement from;
    private CustomElement to;
    private CustomElement by;
    private STTLAnimateColorDirection direction;

    public CTTLAnimateColorBehavior(String elementName) {
        super(elementName);
    }

    public CustomElement getFrom() { return from; }
    public void setFrom(CustomElement from) { this.from = from; }
    public CustomElement getTo() { return to; }
    public void setTo(CustomElement to) { this.to = to; }
    public CustomElement getBy() { return by; }
    public void setBy(CustomElement by) { this.by = by; }
    public STTLAnimateColorDirection getDirection() { return direction; }
    public void setDirection(STTLAnimateColorDirection direction) { this.direction = direction; }
}
