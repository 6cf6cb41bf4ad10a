// Plain stand-in for the presentation host's table shape (a:tbl in a graphic frame): its cells as child text shapes anchored in slide coordinates.
package com.tf.showviewer.doc.table;

import com.tf.drawing.CompositeShape;
import com.tf.showviewer.doc.drawingmodel.DrawingShapeModel;

public class TableShape extends DrawingShapeModel implements CompositeShape {
}
