// Plain stand-in for the presentation host's shape data of a text shape: its text, when the text can be clicked (it carries a link).
package com.tf.showviewer.doc.drawingmodel;

import com.tf.drawing.ShapeData;
import com.tf.showviewer.text.TextDocument;
import com.tf.showviewer.text.TextHyperlinkUtils;
import com.tf.showviewer.text.TextNode;
import com.tf.showviewer.text.TextStyles;

public class TextShapeData implements ShapeData {

    private final TextDocument document;

    public TextShapeData(TextDocument document) {
        this.document = document;
    }

    /** The text, when a run of it carries a hyperlink; else null. */
    public Object getText() {
        for (int i = 0; i < document.getLeafCount(); i++) {
            TextNode run = document.getLeaf(i);
            if (run.getAttributes().getAttribute(TextStyles.HYPERLINK) != null) {
                return document.getText(0);
            }
        }
        return null;
    }
}
