// Plain stand-in for the presentation host's common behaviour data (p:cBhvr): the behaviour's time node, its target and the attribute names it animates.
package com.tf.showviewer.doc.anim;

import java.util.ArrayList;
import java.util.List;

public class CTTLCommonBehaviorData extends DocElement {

    private CTTLCommonTimeNodeData commonTimeNodeData;
    private CTTLTimeTargetElement targetElement;
    private List attributeNames = new ArrayList(2);
    private STTLBehaviorAdditiveType additive;
    private STTLBehaviorAccumulateType accumulate;
    private STTLBehaviorOverrideType override;

    public CTTLCommonBehaviorData(String elementName) {
        super(elementName);
    }

    public CTTLCommonTimeNodeData getCommonTimeNodeData() { return commonTimeNodeData; }
    public void setCommonTimeNodeData(CTTLCommonTimeNodeData data) { this.commonTimeNodeData = data; }
    public CTTLTimeTargetElement getTargetElement() { return targetElement; }
    public void setTargetElement(CTTLTimeTargetElement target) { this.targetElement = target; }
    /** The p:attrName values, as Strings in document order (the live list). */
    public List getAttributeNames() { return attributeNames; }
    public STTLBehaviorAdditiveType getAdditive() { return additive; }
    public void setAdditive(STTLBehaviorAdditiveType additive) { this.additive = additive; }
    public STTLBehaviorAccumulateType getAccumulate() { return accumulate; }
    public void setAccumulate(STTLBehaviorAccumulateType accumulate) { this.accumulate = accumulate; }
    public STTLBehaviorOverrideType getOverride() { return override; }
    public void setOverride(STTLBehaviorOverrideType override) { this.override = override; }

    /** Copies the time node data too, so a copy can take another duration. */
    public Object clone() {
        CTTLCommonBehaviorData copy = (CTTLCommonBehaviorData) super.clone();
        copy.attributeNames = new ArrayList(attributeNames);
        if (commonTimeNodeData != null) {
            copy.commonTimeNodeData = (CTTLCommonTimeNodeData) commonTimeNodeData.clone();
        }
        return copy;
    }
}
