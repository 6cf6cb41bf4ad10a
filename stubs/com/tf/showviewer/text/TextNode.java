// Plain stand-in for the presentation host's text node: the root, a paragraph or a run (leaf) of a TextDocument, with its offsets in the document's text.
package com.tf.showviewer.text;

import java.util.ArrayList;
import java.util.List;

public class TextNode {

    final TextDocument document;
    final List children;
    final TextAttributeSet attributes = new TextAttributeSet();
    String text;
    int start;
    int end;

    /**
     * @param text the run's text for a leaf; null for the root or a paragraph
     */
    TextNode(TextDocument document, String text) {
        this.document = document;
        this.text = text;
        this.children = (text == null) ? new ArrayList(4) : null;
    }

    public boolean isLeaf() { return children == null; }
    public int getChildCount() { return isLeaf() ? 0 : children.size(); }
    public TextNode getChild(int index) { return (TextNode) children.get(index); }
    public TextAttributes getAttributes() { return attributes; }
    public int getStartOffset() { return start; }
    public int getEndOffset() { return end; }
    public Object getDocument() { return document; }

    /** The node's text; a paragraph's ends with its line break, except the last one's. */
    public String getText() {
        return document.getTextRange(start, end - start);
    }

    /**
     * A position unique among all text documents, for TextHyperlinkUtils.getHyperlinkId.
     */
    public int getPosition() {
        return document.base + start;
    }
}
