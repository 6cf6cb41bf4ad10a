// Plain stand-in for the presentation host's target element (p:tgtEl): the slide, a sound or a shape.
package com.tf.showviewer.doc.anim;

public class CTTLTimeTargetElement extends DocElement {

    private Object slideTarget;
    private Object soundTarget;
    private CTTLShapeTargetElement shapeTarget;

    public CTTLTimeTargetElement(String elementName) {
        super(elementName);
    }

    public Object getSlideTarget() { return slideTarget; }
    public void setSlideTarget(Object slideTarget) { this.slideTarget = slideTarget; }
    public Object getSoundTarget() { return soundTarget; }
    public void setSoundTarget(Object soundTarget) { this.soundTarget = soundTarget; }
    public CTTLShapeTargetElement getShapeTarget() { return shapeTarget; }
    public void setShapeTarget(CTTLShapeTargetElement shapeTarget) { this.shapeTarget = shapeTarget; }
}
