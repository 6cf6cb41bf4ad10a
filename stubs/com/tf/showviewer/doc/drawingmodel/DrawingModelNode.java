// Plain stand-in for the presentation host's drawing model node: a node of a slide's drawing that stands for a drawing object (a DrawingModelGroup when the shape carries links).
package com.tf.showviewer.doc.drawingmodel;

import com.tf.drawing.DrawingObject;

public interface DrawingModelNode {

    DrawingObject getDrawingObject();
}
