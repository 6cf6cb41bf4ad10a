// Plain stand-in for the presentation host's time node: the base of every p:timing node; its timing comes from its common time node data (p:cTn).
package com.tf.showviewer.doc.anim;

public abstract class ShowTimeNode extends DocElement {

    protected ShowTimeNode(String elementName) {
        super(elementName);
    }

    /** The live p:cTn of this node. */
    public abstract CTTLCommonTimeNodeData getCommonTimeNodeData();

    private CTTLCommonTimeNodeData data() {
        CTTLCommonTimeNodeData data = getCommonTimeNodeData();
        return (data != null) ? data : new CTTLCommonTimeNodeData("cTn");
    }

    public Long getId() { return data().getId(); }
    /** The element name, e.g. "par" or "anim". */
    public String getName() { return getElementName(); }
    /** The node type as written (e.g. "clickEffect"), or null. */
    public String getLabel() { return data().getAttribute("nodeType"); }
    public STTLTimeNodeType getNodeType() { return data().getNodeType(); }
    public STTLTimeNodePresetClassType getPresetClass() { return data().getPresetClass(); }
    public Integer getPresetId() { return data().getPresetId(); }
    public CTTLTimeConditionList getBeginConditionList() { return data().getBeginConditionList(); }
    public CTTLTimeConditionList getEndConditionList() { return data().getEndConditionList(); }
    public AnimTime getDuration() { return data().getDuration(); }
    public AnimTime getRepeatDuration() { return data().getRepeatDuration(); }
    public AnimTime getRepeatCount() { return data().getRepeatCount(); }
    public STTLTimeNodeFillType getFill() { return data().getFillType(); }
    public STTLTimeNodeFillType getFillType() { return data().getFillType(); }
    public STTLTimeNodeRestartType getRestart() { return data().getRestart(); }
    public AnimPercentage getSpeed() { return data().getSpeed(); }
    public Boolean getAutoReverse() { return data().getAutoReverse(); }
    /** Key splines "x1,y1;x2,y2" when the document gives them, else null. */
    public String getSplines() { return data().getAttribute("splines"); }
    public AnimPercentage getAcceleration() { return data().getAcceleration(); }
    public AnimPercentage getDeceleration() { return data().getDeceleration(); }

    /** The child nodes (p:childTnLst); an empty list for a node without children. */
    public CTTimeNodeList getChildList() {
        CTTimeNodeList list = data().getChildList();
        return (list != null) ? list : new CTTimeNodeList("childTnLst");
    }

    public String toString() {
        return getElementName() + "(" + getId() + ")";
    }
}
