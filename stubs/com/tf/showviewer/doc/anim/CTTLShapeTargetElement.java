// Plain stand-in for the presentation host's shape target (p:spTgt): the shape id, and the part of the shape (background, sub-shape, text range, chart element) when one is named.
package com.tf.showviewer.doc.anim;

public class CTTLShapeTargetElement extends DocElement {

    private final Object shapeId;
    private Object subElement;

    /**
     * @param shapeId the shape's key, equal to the id of the shape model it targets
     */
    public CTTLShapeTargetElement(String elementName, Object shapeId) {
        super(elementName);
        this.shapeId = shapeId;
    }

    public Object getShapeId() { return shapeId; }
    public Object getSubElement() { return subElement; }
    public void setSubElement(Object subElement) { this.subElement = subElement; }
}
