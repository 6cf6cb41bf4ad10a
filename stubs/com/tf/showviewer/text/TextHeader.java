// Plain stand-in for the presentation host's text header: the text of a slide's title.
package com.tf.showviewer.text;

public class TextHeader {

    private final TextDocument document;

    public TextHeader(TextDocument document) {
        this.document = document;
    }

    public int getLength() {
        return document.getLength();
    }

    public String getText(int offset, int length) throws TextException {
        return document.getText(offset, length);
    }
}
