// Plain stand-in for the presentation host's text view: a text model; the unit converter it is given is not read back.
package com.tf.showviewer.text.view;

import com.tf.showviewer.text.TextModel;
import com.tf.showviewer.text.UnitConverter;

public class TextView {

    protected final TextModel textModel;

    public TextView(TextModel textModel) {
        this.textModel = textModel;
    }

    public TextModel getTextModel() {
        return textModel;
    }

    /** Nothing reads the converter back. */
    public void setUnitConverter(UnitConverter converter) {
    }
}
