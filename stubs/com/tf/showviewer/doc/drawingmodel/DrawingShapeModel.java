// Plain stand-in for the presentation host's shape model: a drawing shape (every AnimationContext member, unset values read from the parent shape; any shape can hold text) with its placeholder type and links.
package com.tf.showviewer.doc.drawingmodel;

import com.tf.drawing.AnimationContext;
import com.tf.drawing.DrawingObject;

public class DrawingShapeModel extends TextBoxShape implements DrawingModelNode {

    private Integer placeholderType;
    private DrawingModelGroup links;

    /**
     * The links of this shape, else those of the parent shape; this shape itself when it has none.
     */
    public DrawingObject getDrawingObject() {
        if (links != null) {
            return links;
        }
        AnimationContext parent = getParentShape();
        return (parent instanceof DrawingModelNode) ? ((DrawingModelNode) parent).getDrawingObject() : this;
    }

    public void setLinks(DrawingModelGroup links) {
        this.links = links;
    }

    /**
     * The placeholder type code (see PlaceholderUtils), or -1 for a shape that is no placeholder.
     */
    public int getPlaceholderType() {
        if (placeholderType == null) {
            AnimationContext parent = getParentShape();
            return (parent instanceof DrawingShapeModel) ? ((DrawingShapeModel) parent).getPlaceholderType() : -1;
        }
        return placeholderType.intValue();
    }

    public void setPlaceholderType(int type) {
        this.placeholderType = Integer.valueOf(type);
    }

    public String toString() {
        return getClass().getSimpleName() + "(" + getId() + ")";
    }
}
