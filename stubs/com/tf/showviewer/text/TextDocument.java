// Plain stand-in for the presentation host's text document: paragraphs of runs under a root node; paragraphs are joined by line breaks in its text.
package com.tf.showviewer.text;

import java.util.ArrayList;
import java.util.List;

public class TextDocument {

    private static int nextBase;

    /** Where this document's positions start among all documents' (TextNode.getPosition). */
    final int base;
    private final TextNode root = new TextNode(this, null);
    private final FontTable fontTable = new FontTable();
    private final List leaves = new ArrayList();
    private String text = "";
    private int revision;

    public TextDocument() {
        synchronized (TextDocument.class) {
            base = nextBase;
            nextBase += 1 << 16;
        }
        TextHyperlinkUtils.register(this);
    }

    /** Starts a new paragraph with the given attributes and returns it. */
    public TextNode addParagraph(TextAttributes attrs) {
        TextNode p = new TextNode(this, null);
        if (attrs != null) {
            p.attributes.addAttributes(attrs);
        }
        root.children.add(p);
        layoutOffsets();
        return p;
    }

    /** Adds a run to the last paragraph (starting one if there is none) and returns it. */
    public TextNode addRun(String runText, TextAttributes attrs) {
        if (root.children.isEmpty()) {
            addParagraph(null);
        }
        TextNode run = new TextNode(this, runText);
        if (attrs != null) {
            run.attributes.addAttributes(attrs);
        }
        ((TextNode) root.children.get(root.children.size() - 1)).children.add(run);
        layoutOffsets();
        return run;
    }

    private void layoutOffsets() {
        StringBuilder sb = new StringBuilder();
        leaves.clear();
        for (int i = 0; i < root.children.size(); i++) {
            TextNode p = (TextNode) root.children.get(i);
            p.start = sb.length();
            for (int j = 0; j < p.children.size(); j++) {
                TextNode run = (TextNode) p.children.get(j);
                run.start = sb.length();
                sb.append(run.text);
                run.end = sb.length();
                leaves.add(run);
            }
            if (i < root.children.size() - 1) {
                sb.append('\n');
            }
            p.end = sb.length();
        }
        root.end = sb.length();
        text = sb.toString();
    }

    public int getLength() {
        return text.length();
    }

    /** The text from offset to the end. */
    public String getText(int offset) {
        return text.substring(Math.max(0, Math.min(offset, text.length())));
    }

    public String getText(int offset, int length) throws TextException {
        if (offset < 0 || length < 0 || offset + length > text.length()) {
            throw new TextException("No text at " + offset + "+" + length);
        }
        return text.substring(offset, offset + length);
    }

    String getTextRange(int offset, int length) {
        return text.substring(offset, offset + length);
    }

    public FontTable getFontTable() {
        return fontTable;
    }

    public int getFontIndex(String name) {
        return fontTable.indexOf(name);
    }

    /**
     * Gives every run touching the range the attributes; replace drops their others first.
     */
    public void setAttributes(int start, int length, TextAttributeSet attrs, boolean replace) {
        for (int i = 0; i < leaves.size(); i++) {
            TextNode run = (TextNode) leaves.get(i);
            if (run.start < start + length && run.end > start || length == 0 && run.start == start) {
                if (replace) {
                    run.attributes.values.clear();
                }
                run.attributes.addAttributes(attrs);
            }
        }
    }

    /** Marks the text changed, so that its views lay it out again; the offsets are already up to date. */
    public void reformat(int start, int length) {
        revision++;
    }

    /** Counts the reformats: a view whose count differs lays the text out again. */
    public int getRevision() {
        return revision;
    }

    /** The run by its index among all runs, or null. */
    public TextNode getLeaf(int index) {
        return (index >= 0 && index < leaves.size()) ? (TextNode) leaves.get(index) : null;
    }

    public int getLeafCount() {
        return leaves.size();
    }

    /** The run holding the offset, or null. */
    public TextNode getLeafAt(int offset) {
        for (int i = 0; i < leaves.size(); i++) {
            TextNode run = (TextNode) leaves.get(i);
            if (offset >= run.start && offset < run.end) {
                return run;
            }
        }
        return null;
    }

    public TextNode getRootNode() {
        return root;
    }

    public String toString() {
        return text;
    }
}
