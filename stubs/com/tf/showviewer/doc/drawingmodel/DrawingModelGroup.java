// Plain stand-in for the presentation host's drawing model group: the links of a shape.
package com.tf.showviewer.doc.drawingmodel;

import com.tf.drawing.DrawingObject;

/**
 * The drawing object of a shape with links: the indexes of its click (forward) and hover (backward)
 * hyperlinks among the document's external references.
 */
public class DrawingModelGroup implements DrawingObject {

    private Integer forwardTarget;
    private Integer backwardTarget;

    public Integer getForwardTarget() { return forwardTarget; }
    public void setForwardTarget(Integer index) { this.forwardTarget = index; }
    public Integer getBackwardTarget() { return backwardTarget; }
    public void setBackwardTarget(Integer index) { this.backwardTarget = index; }
}
