// Plain stand-in for the presentation host's text box shape: a shape whose text data is a ShowTextData.
package com.tf.showviewer.doc.drawingmodel;

public class TextBoxShape extends DrawingShapeModel {
}
