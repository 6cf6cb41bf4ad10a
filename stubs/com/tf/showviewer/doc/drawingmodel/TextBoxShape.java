// Plain stand-in for the presentation host's text box shape: a drawing shape whose text data, when it has text, is a ShowTextData.
package com.tf.showviewer.doc.drawingmodel;

import com.tf.drawing.BasicShape;

public class TextBoxShape extends BasicShape {
}
