// Plain stand-in for the presentation host's anim behaviour (p:anim): from, to and by as written, or key frames, with their calculation mode.
package com.tf.showviewer.doc.anim;

public class CTTLAnimateBehavior extends ShowAnimationNode {

    private String from;
    private String to;
    private String by;
    private STTLAnimateBehaviorCalcMode calcMode = STTLAnimateBehaviorCalcMode.LINEAR;
    private CTTLTimeAnimateValueList valueList;

    public CTTLAnimateBehavior(String elementName) {
        super(elementName);
    }

    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getTo() { return to; }
    public void setTo(String to) { this.to = to; }
    public String getBy() { return by; }
    public void setBy(String by) { this.by = by; }
    /** Never null: LINEAR unless the document says otherwise. */
    public STTLAnimateBehaviorCalcMode getCalcMode() { return calcMode; }
    public void setCalcMode(STTLAnimateBehaviorCalcMode calcMode) { if (calcMode != null) { this.calcMode = calcMode; } }
    public CTTLTimeAnimateValueList getValueList() { return valueList; }
    public void setValueList(CTTLTimeAnimateValueList valueList) { this.valueList = valueList; }
}
