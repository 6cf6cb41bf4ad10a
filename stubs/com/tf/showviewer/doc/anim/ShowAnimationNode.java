// Plain stand-in for the presentation host's animation behaviour node: a leaf time node whose timing, target and attribute names sit in its common behaviour data (p:cBhvr).
package com.tf.showviewer.doc.anim;

public abstract class ShowAnimationNode extends ShowTimeNode {

    private CTTLCommonBehaviorData commonBehaviorData;

    protected ShowAnimationNode(String elementName) {
        super(elementName);
    }

    public CTTLCommonBehaviorData getCommonBehaviorData() { return commonBehaviorData; }
    public void setCommonBehaviorData(CTTLCommonBehaviorData data) { this.commonBehaviorData = data; }

    public CTTLCommonTimeNodeData getCommonTimeNodeData() {
        return (commonBehaviorData == null) ? null : commonBehaviorData.getCommonTimeNodeData();
    }

    /** The CTTLTimeTargetElement animated, or null. */
    public Object getTargetElement() {
        return (commonBehaviorData == null) ? null : commonBehaviorData.getTargetElement();
    }

    /** The first attribute name, e.g. "style.visibility"; null when none is given. */
    public Object getBehaviorKind() {
        if (commonBehaviorData == null || commonBehaviorData.getAttributeNames().isEmpty()) {
            return null;
        }
        return commonBehaviorData.getAttributeNames().get(0);
    }

    public STTLBehaviorAdditiveType getAdditive() {
        return (commonBehaviorData == null) ? null : commonBehaviorData.getAdditive();
    }

    public STTLBehaviorAccumulateType getAccumulate() {
        return (commonBehaviorData == null) ? null : commonBehaviorData.getAccumulate();
    }

    public STTLBehaviorOverrideType getOverride() {
        return (commonBehaviorData == null) ? null : commonBehaviorData.getOverride();
    }

    /** Copies the behaviour data and its time node data too. */
    public Object clone() {
        ShowAnimationNode copy = (ShowAnimationNode) super.clone();
        if (commonBehaviorData != null) {
            copy.commonBehaviorData = (CTTLCommonBehaviorData) commonBehaviorData.clone();
        }
        return copy;
    }
}
