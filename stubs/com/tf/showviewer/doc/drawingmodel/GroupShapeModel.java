// Plain stand-in for the presentation host's group shape (p:grpSp): child shapes, each anchored in slide coordinates with this group as its container.
package com.tf.showviewer.doc.drawingmodel;

import com.tf.drawing.GroupShape;

public class GroupShapeModel extends DrawingShapeModel implements GroupShape {
}
