// Plain stand-in for the presentation host's text body (p:txBody) of a text frame.
package com.tf.showviewer.doc.drawingmodel;

import com.tf.showviewer.text.TextModel;

public class TextBody {

    private final TextModel textModel;

    public TextBody(TextModel textModel) {
        this.textModel = textModel;
    }

    public TextModel getTextModel() {
        return textModel;
    }
}
