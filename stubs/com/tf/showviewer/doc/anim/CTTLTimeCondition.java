// Plain stand-in for the presentation host's time condition (p:cond): an event, a delay, and the target element, time node or runtime node it refers to.
package com.tf.showviewer.doc.anim;

public class CTTLTimeCondition extends DocElement {

    private AnimTime delay;
    private STTLTriggerEvent event;
    private CTTLTimeTargetElement targetElement;
    private CTTLTriggerTimeNodeID timeNodeId;
    private Object runtimeNode;

    public CTTLTimeCondition(String elementName) {
        super(elementName);
    }

    public AnimTime getDelay() { return delay; }
    public void setDelay(AnimTime delay) { this.delay = delay; }
    public STTLTriggerEvent getEvent() { return event; }
    public void setEvent(STTLTriggerEvent event) { this.event = event; }
    public CTTLTimeTargetElement getTargetElement() { return targetElement; }
    public void setTargetElement(CTTLTimeTargetElement target) { this.targetElement = target; }
    public CTTLTriggerTimeNodeID getTimeNodeId() { return timeNodeId; }
    public void setTimeNodeId(CTTLTriggerTimeNodeID id) { this.timeNodeId = id; }

    /** The p:rtn value ("first", "last" or "all"), or null. */
    public Object getRuntimeNode() { return runtimeNode; }
    public void setRuntimeNode(Object runtimeNode) { this.runtimeNode = runtimeNode; }
}
