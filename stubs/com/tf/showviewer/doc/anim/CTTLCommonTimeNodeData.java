// Plain stand-in for the presentation host's common time node data (p:cTn).
package com.tf.showviewer.doc.anim;

/**
 * The timing attributes, condition lists and child nodes of one time node; other attributes stay
 * readable through getAttribute.
 */
public class CTTLCommonTimeNodeData extends DocElement {

    private Long id;
    private STTLTimeNodePresetClassType presetClass;
    private Integer presetId;
    private AnimTime duration;
    private AnimTime repeatCount;
    private AnimTime repeatDuration;
    private AnimPercentage speed;
    private AnimPercentage acceleration;
    private AnimPercentage deceleration;
    private Boolean autoReverse;
    private STTLTimeNodeRestartType restart;
    private STTLTimeNodeFillType fillType;
    private STTLTimeNodeType nodeType;
    private CTTLTimeConditionList beginConditionList;
    private CTTLTimeConditionList endConditionList;
    private CTTimeNodeList childList;

    public CTTLCommonTimeNodeData(String elementName) {
        super(elementName);
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public STTLTimeNodePresetClassType getPresetClass() { return presetClass; }
    public void setPresetClass(STTLTimeNodePresetClassType presetClass) { this.presetClass = presetClass; }
    public Integer getPresetId() { return presetId; }
    public void setPresetId(Integer presetId) { this.presetId = presetId; }
    public AnimTime getDuration() { return duration; }
    public void setDuration(AnimTime duration) { this.duration = duration; }
    public AnimTime getRepeatCount() { return repeatCount; }
    public void setRepeatCount(AnimTime repeatCount) { this.repeatCount = repeatCount; }
    public AnimTime getRepeatDuration() { return repeatDuration; }
    public void setRepeatDuration(AnimTime repeatDuration) { this.repeatDuration = repeatDuration; }
    public AnimPercentage getSpeed() { return speed; }
    public void setSpeed(AnimPercentage speed) { this.speed = speed; }
    public AnimPercentage getAcceleration() { return acceleration; }
    public void setAcceleration(AnimPercentage acceleration) { this.acceleration = acceleration; }
    public AnimPercentage getDeceleration() { return deceleration; }
    public void setDeceleration(AnimPercentage deceleration) { this.deceleration = deceleration; }
    public Boolean getAutoReverse() { return autoReverse; }
    public void setAutoReverse(Boolean autoReverse) { this.autoReverse = autoReverse; }
    public STTLTimeNodeRestartType getRestart() { return restart; }
    public void setRestart(STTLTimeNodeRestartType restart) { this.restart = restart; }
    public STTLTimeNodeFillType getFillType() { return fillType; }
    public void setFillType(STTLTimeNodeFillType fillType) { this.fillType = fillType; }
    public STTLTimeNodeType getNodeType() { return nodeType; }
    public void setNodeType(STTLTimeNodeType nodeType) { this.nodeType = nodeType; }
    public CTTLTimeConditionList getBeginConditionList() { return beginConditionList; }
    public void setBeginConditionList(CTTLTimeConditionList beginConditionList) { this.beginConditionList = beginConditionList; }
    public CTTLTimeConditionList getEndConditionList() { return endConditionList; }
    public void setEndConditionList(CTTLTimeConditionList endConditionList) { this.endConditionList = endConditionList; }
    public CTTimeNodeList getChildList() { return childList; }
    public void setChildList(CTTimeNodeList childList) { this.childList = childList; }

    /** Copies the condition lists too, so editing the copy's conditions leaves this one alone. */
    public Object clone() {
        CTTLCommonTimeNodeData copy = (CTTLCommonTimeNodeData) super.clone();
        if (beginConditionList != null) {
            copy.beginConditionList = (CTTLTimeConditionList) beginConditionList.clone();
        }
        if (endConditionList != null) {
            copy.endConditionList = (CTTLTimeConditionList) endConditionList.clone();
        }
        return copy;
    }
}
