// Plain stand-in for the presentation host's text view: a text model shown through a unit converter.
package com.tf.showviewer.text.view;

import com.tf.showviewer.text.TextModel;
import com.tf.showviewer.text.UnitConverter;

public class TextView {

    protected final TextModel textModel;
    protected UnitConverter unitConverter;

    public TextView(TextModel textModel) {
        this.textModel = textModel;
    }

    public TextModel getTextModel() {
        return textModel;
    }

    public UnitConverter getUnitConverter() {
        return unitConverter;
    }

    public void setUnitConverter(UnitConverter converter) {
        this.unitConverter = converter;
    }
}
