// Plain stand-in for the presentation host's media node (p:audio, p:video with p:cMediaNode): its time node, target and the media object it plays.
package com.tf.showviewer.doc.anim;

public abstract class ShowMediaNode extends ShowTimeNode {

    private CTTLCommonTimeNodeData commonTimeNodeData;
    private CTTLTimeTargetElement targetElement;
    private Object source;

    protected ShowMediaNode(String elementName) {
        super(elementName);
    }

    public CTTLCommonTimeNodeData getCommonTimeNodeData() { return commonTimeNodeData; }
    public void setCommonTimeNodeData(CTTLCommonTimeNodeData data) { this.commonTimeNodeData = data; }
    public CTTLTimeTargetElement getTargetElement() { return targetElement; }
    public void setTargetElement(CTTLTimeTargetElement target) { this.targetElement = target; }

    /** "audio" or "video". */
    public Object getMediaType() {
        return getElementName();
    }

    /**
     * What is played: a SoundElement for a sound the document holds, else the target element.
     */
    public Object getSource() {
        return (source != null) ? source : targetElement;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    /** True when the node repeats without end. */
    public Boolean isLooping() {
        AnimTime count = getRepeatCount();
        return Boolean.valueOf(count != null && count.isIndefinite());
    }
}
