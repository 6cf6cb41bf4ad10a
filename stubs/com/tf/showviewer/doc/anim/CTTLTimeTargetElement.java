// Plain stand-in for the presentation host's target element (p:tgtEl): the slide, a sound, a shape or an ink target.
package com.tf.showviewer.doc.anim;

public class CTTLTimeTargetElement extends DocElement {

    private Object slideTarget;
    private Object soundTarget;
    private CTTLShapeTargetElement shapeTarget;
    private Object inkTarget;

    public CTTLTimeTargetElement(String elementName) {
        super(elementName);
    }

    public Object getSlideTarget() { return slideTarget; }
    public void setSlideTarget(Object slideTarget) { this.slideTarget = slideTarget; }
    public Object getSoundTarget() { return soundTarget; }
    public void setSoundTarget(Object soundTarget) { this.soundTarget = soundTarget; }
    public CTTLShapeTargetElement getShapeTarget() { return shapeTarget; }
    public void setShapeTarget(CTTLShapeTargetElement shapeTarget) { this.shapeTarget = shapeTarget; }
    public Object getInkTarget() { return inkTarget; }
    public void setInkTarget(Object inkTarget) { this.inkTarget = inkTarget; }
}
