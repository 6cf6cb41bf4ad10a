// Plain stand-in for the presentation host's sequence time container (p:seq): children one after another, moved on by its next and previous conditions.
package com.tf.showviewer.doc.anim;

public class CTTLTimeNodeSequence extends ShowTimeContainerNode {

    private STTLNextActionType nextAction;
    private STTLPreviousActionType previousAction;
    private CTTLTimeConditionList nextConditionList;
    private CTTLTimeConditionList previousConditionList;

    public CTTLTimeNodeSequence(String elementName) {
        super(elementName);
    }

    public STTLNextActionType getNextAction() { return nextAction; }
    public void setNextAction(STTLNextActionType nextAction) { this.nextAction = nextAction; }
    public STTLPreviousActionType getPreviousAction() { return previousAction; }
    public void setPreviousAction(STTLPreviousActionType previousAction) { this.previousAction = previousAction; }
    public CTTLTimeConditionList getNextConditionList() { return nextConditionList; }
    public void setNextConditionList(CTTLTimeConditionList nextConditionList) { this.nextConditionList = nextConditionList; }
    public CTTLTimeConditionList getPreviousConditionList() { return previousConditionList; }
    public void setPreviousConditionList(CTTLTimeConditionList previousConditionList) { this.previousConditionList = previousConditionList; }
}
