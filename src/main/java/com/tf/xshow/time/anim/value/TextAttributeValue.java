package com.tf.xshow.time.anim.value;

import com.tf.drawing.AnimationContext;
import com.tf.showviewer.text.TextAttributeSet;
import com.tf.showviewer.text.TextAttributes;
import com.tf.showviewer.text.TextDocument;

/**
 * An abstract text property animated value of a shape. Note that the property 
 * reads and writes the styles of the run of index zero.
 */
abstract class TextAttributeValue extends TextValue {

    protected Object attribute;

    /**
     * Constructs a {@code TextAttributeValue} for the specified attribute and
     * value.
     */
    public TextAttributeValue(final Object attr, final Object value) {
        super(value);
        attribute = attr;
    }

    protected Object getAttribute(
            AnimationContext context) {
        // Reads from run 0 only. Returns null when the context has no text or the attribute is
        // unset.
        Object value = null;
        TextAttributes runStyle = getRunStyle(
                context, 0);
        if (runStyle != null) {
            value = runStyle
                .getAttribute(attribute);
        }
        return value;
    }

    protected void setAttribute(
            AnimationContext context, Object value) {
        TextDocument textModel = getTextModel(
                context);
        if (textModel != null) {
            TextAttributeSet attrs = new TextAttributeSet();
            // Written over the whole document, so all runs receive the same value before the
            // reformat.
            attrs.addAttribute(attribute,
                value);
            textModel.setAttributes(
                    0, textModel.getLength(), attrs, false);
            textModel.reformat(
                    0, textModel.getLength());
        }
    }
}
