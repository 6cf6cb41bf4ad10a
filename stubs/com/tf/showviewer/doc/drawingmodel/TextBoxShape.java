// Plain stand-in for the presentation host's text box shape: a drawing shape whose text data, when it has text, is a ShowTextData.
package com.tf.showviewer.doc.drawingmodel;

import com.tf.drawing.BasicShape;
import com.tf.drawing.TextData;

public class TextBoxShape extends BasicShape {

    /** Text read from the parent shape is copied once, so changing it here leaves the parent's as it is. */
    public TextData getTextData() {
        TextData data = super.getTextData();
        if (data instanceof ShowTextData && getParentShape() != null && data == getParentShape().getTextData()) {
            data = ((ShowTextData) data).copy();
            setTextData(data);
        }
        return data;
    }
}
