package com.tf.xshow.space.text;

import com.tf.chameleon.space.Drawable;
import com.tf.drawing.AnimationContext;
import com.tf.drawing.ShapeDrawable;
import com.tf.showviewer.text.TextModel;
import com.tf.showviewer.text.TextNode;
import com.tf.showviewer.text.TextStyles;
import com.tf.showviewer.text.view.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The root text view of a shape in the show. Its linked runs are its space nodes, through which
 * linked text finds its link.
 */
public class TextRootSpaceView extends TextView {

    private final ShapeDrawable drawable;

    public TextRootSpaceView(ShapeDrawable drawable, TextModel textModel) {
        super(textModel);
        this.drawable = drawable;
    }

    /**
     * A node for each run of the text that carries a hyperlink, in text order.
     */
    public List getLinkNodes() {
        List nodes = new ArrayList(1);
        AnimationContext shape = (AnimationContext) ((Drawable) drawable).getModel();
        for (int i = 0; i < textModel.getLeafCount(); i++) {
            TextNode run = textModel.getLeaf(i);
            if (run.getAttributes().getAttribute(TextStyles.HYPERLINK) != null) {
                nodes.add(new TextSpaceNode(shape, run));
            }
        }
        return nodes;
    }
}
