// Plain stand-in for the presentation host's wheel transition effect and its number of spokes.
package com.tf.showviewer.doc.anim;

public class CTWheelTransition extends DocElement {

    private Long spokes;

    public CTWheelTransition(String elementName) {
        super(elementName);
    }

    public Long getSpokes() { return spokes; }
    public void setSpokes(Long spokes) { this.spokes = spokes; }
}
