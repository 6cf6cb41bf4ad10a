// Plain stand-in for the presentation host's drawing model group: the drawing object of a shape with
// links, holding the indexes of its click (forward) and hover (backward) hyperlinks in the document.
package com.tf.showviewer.doc.drawingmodel;

import com.tf.drawing.DrawingObject;

public class DrawingModelGroup implements DrawingObject {

    private Integer forwardTarget;
    private Integer backwardTarget;

    public Integer getForwardTarget() { return forwardTarget; }
    public void setForwardTarget(Integer index) { this.forwardTarget = index; }
    public Integer getBackwardTarget() { return backwardTarget; }
    public void setBackwardTarget(Integer index) { this.backwardTarget = index; }
}
