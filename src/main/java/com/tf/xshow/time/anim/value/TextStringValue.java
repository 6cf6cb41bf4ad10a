/*
 * Evaluates to the text read from offset 0 of a text box's document. Applying a string does not
 * change the text; it treats the string as a font name. The name is looked up in, or added to, the
 * document's font table, and the resulting index is set on font attributes across the whole
 * document. The font keys used depend on which FontKinds tests the string passes.
 */
package com.tf.xshow.time.anim.value;

import com.tf.drawing.AnimationContext;
import com.tf.showviewer.text.FontKinds;
import com.tf.showviewer.text.TextAttributeSet;
import com.tf.showviewer.text.TextDocument;
import com.tf.showviewer.text.TextStyles;

/**
 * The text property animated value of a shape.
 */
public class TextStringValue extends TextValue {

    /**
     * These keys are protected and non-final, so subclasses can redirect which font attributes
     * setText writes.
     */
    protected Object latinFontKey = TextStyles.FONT_LATIN;
    protected Object symbolFontKey = TextStyles.FONT_SYMBOL;
    protected Object eastAsianFontKey = TextStyles.FONT_EAST_ASIAN;

    /**
     * Constructs a {@code TextStringValue} for the specified value.
     */
    public TextStringValue(final String value) {
        super(value);
    }

    /**
     * Gets string of text node.
     * 
     * @return the string value
     */
    public String getText(AnimationContext context) {
        String text = null;
        TextDocument textModel = getTextModel(
                context);
        // Null when the shape is not a text box or has no document.
        if (textModel != null) {
            text = textModel.getText(
                    0);
        }
        return text;
    }

    /**
     * Updates a string value.
     */
    public void setText(AnimationContext context, String text) {
        TextDocument textModel = getTextModel(
                context);
        if (textModel != null) {
            TextAttributeSet attrs = new TextAttributeSet();
            int fontIndex = textModel.getFontIndex(text);
            // A result of -1 means the name is not in the font table, so it is added and the new
            // index is used instead.
            if (fontIndex == -1) {
                fontIndex = textModel.getFontTable().addFont(text);
            }
            // The tests are independent, so one string can set several keys, or none, in which
            // case an empty attribute set is applied.
            if (FontKinds.isLatin(text)) {
                attrs.addAttribute(latinFontKey, fontIndex);
            }
            if (FontKinds.isSymbol(text)) {
                attrs.addAttribute(symbolFontKey, fontIndex);
            }
            // Complex-script strings share the east Asian key.
            if (FontKinds.isEastAsian(text) || FontKinds.isComplexScript(text)) {
                attrs.addAttribute(eastAsianFontKey, fontIndex);
            }

            // Applies to the full document length and then reformats it, so every run receives the
            // font.
            textModel.setAttributes(
                    0, textModel.getLength(), attrs, false);
            textModel.reformat(
                    0, textModel.getLength());
        }
    }

    
    /**
     * {@inheritDoc}
     */
    @Override
    public Object evaluate(final AnimationContext context) {
        return getText(
                context);
    }

    /**
     * {@inheritDoc}
     * @param value expected as {@link String}
     */
    @Override
    public void apply(final AnimationContext context, final Object value) {
        setText(
                context, (String) value);
    }

}
