/*
 * Resolves the text document of an animated shape in stages: text data, then document, then leaf,
 * then that leaf's attributes. Only TextBoxShape contexts yield text data. At each stage a null
 * result is passed on as null instead of throwing, so every caller must handle null.
 */
package com.tf.xshow.time.anim.value;

import com.tf.drawing.AnimationContext;
import com.tf.showviewer.doc.drawingmodel.ShowTextData;
import com.tf.showviewer.doc.drawingmodel.TextBoxShape;
import com.tf.showviewer.text.TextAttributes;
import com.tf.showviewer.text.TextDocument;
import com.tf.showviewer.text.TextNode;

public abstract class TextValue extends AnimatedValue {

    protected TextValue(final Object value) {
        super(value);
    }

    protected static ShowTextData getTextData(
            AnimationContext context) {
        ShowTextData textData = null;
        if (context instanceof TextBoxShape) {
            // The text data returned by the text box is cast to ShowTextData.
            textData = (ShowTextData) ((TextBoxShape) context)
                .getTextData();
        }
        return textData;
    }

    protected static TextDocument getTextModel(
            AnimationContext context) {
        ShowTextData textData = getTextData(
                context);
        TextDocument textModel = null;
        if (textData != null) {
            textModel = textData.getDocument();
        }
        return textModel;
    }

    protected TextNode getTextNode(
            AnimationContext context, int leafIndex) {
        TextNode node = null;
        TextDocument textModel = getTextModel(
                context);
        if (textModel != null) {
            // The leaf index is passed straight to the document, so its range is whatever getLeaf
            // accepts.
            node = textModel.getLeaf(leafIndex);
        }
        return node;
    }

    protected TextAttributes getRunStyle(
            AnimationContext context, int leafIndex) {
        TextAttributes runStyle = null;
        TextNode node = getTextNode(
                context, leafIndex);
        if (node != null) {
            // The run style is the leaf node's own attribute set; TextAttributeValue reads leaf 0.
            runStyle = node.getAttributes();
        }
        return runStyle;
    }
}
