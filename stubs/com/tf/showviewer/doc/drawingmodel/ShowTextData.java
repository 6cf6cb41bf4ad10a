// Plain stand-in for the presentation host's text data of a shape: a drawing text frame whose paragraphs and runs are made from the shape's text model, so changes to the model show.
package com.tf.showviewer.doc.drawingmodel;

import com.tf.drawing.RgbColor;
import com.tf.drawing.TextFrame;
import com.tf.showviewer.text.TextAttributes;
import com.tf.showviewer.text.TextDocument;
import com.tf.showviewer.text.TextModel;
import com.tf.showviewer.text.TextNode;
import com.tf.showviewer.text.TextStyles;

import java.util.ArrayList;
import java.util.List;

public class ShowTextData extends TextFrame {

    /** Paragraph attribute: TextFrame.Paragraph's alignment, an Integer. */
    public static final Object ALIGNMENT = "alignment";

    private final TextModel document;

    public ShowTextData(TextModel document) {
        this.document = document;
        setTextBody(new TextBody(document));
    }

    public TextDocument getDocument() {
        return document;
    }

    /** A copy on a text model of its own (paragraphs, runs, fonts) with the same frame settings. */
    public ShowTextData copy() {
        TextModel model = new TextModel();
        TextNode root = document.getRootNode();
        for (int i = 0; i < root.getChildCount(); i++) {
            model.addParagraph(root.getChild(i).getAttributes());
            for (int j = 0; j < root.getChild(i).getChildCount(); j++) {
                model.addRun(root.getChild(i).getChild(j).getText(), root.getChild(i).getChild(j).getAttributes());
            }
        }
        for (int i = 0; document.getFontTable().getFont(i) != null; i++) {
            model.getFontTable().addFont(document.getFontTable().getFont(i));
        }
        ShowTextData copy = new ShowTextData(model);
        copy.setInsets(getInsets()[0], getInsets()[1], getInsets()[2], getInsets()[3]);
        copy.setVerticalAnchor(getVerticalAnchor());
        copy.setWrap(isWrap());
        return copy;
    }

    /** The text model's: it changes on every reformat of the model. */
    public int getRevision() {
        return document.getRevision();
    }

    /** Built from the text model on each call. */
    public List getParagraphs() {
        TextNode root = document.getRootNode();
        List result = new ArrayList(root.getChildCount());
        for (int i = 0; i < root.getChildCount(); i++) {
            TextNode p = root.getChild(i);
            Object align = p.getAttributes().getAttribute(ALIGNMENT);
            Paragraph para = new Paragraph((align instanceof Integer) ? ((Integer) align).intValue() : Paragraph.LEFT);
            for (int j = 0; j < p.getChildCount(); j++) {
                TextNode r = p.getChild(j);
                TextAttributes a = r.getAttributes();
                Object scale = a.getAttribute(TextStyles.FONT_SCALE);
                float size = TextStyles.getFontSize(a) * ((scale instanceof Integer) ? ((Integer) scale).intValue() / 1000f : 1f);
                Object color = a.getAttribute(TextStyles.COLOR);
                Run run = para.addRun(r.getText(), size, Boolean.TRUE.equals(a.getAttribute(TextStyles.BOLD)),
                    Boolean.TRUE.equals(a.getAttribute(TextStyles.ITALIC)), (color instanceof Number) ? new RgbColor(((Number) color).intValue()) : null);
                Object font = a.getAttribute(TextStyles.FONT_LATIN);
                if (font instanceof Integer && document.getFontTable().getFont(((Integer) font).intValue()) != null) {
                    run.setFontName(document.getFontTable().getFont(((Integer) font).intValue()));
                }
                run.setUnderline(Boolean.TRUE.equals(a.getAttribute(TextStyles.UNDERLINE)));
            }
            result.add(para);
        }
        return result;
    }
}
