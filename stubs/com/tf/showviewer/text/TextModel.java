// Plain stand-in for the presentation host's text model of a text frame: the text document its views show.
package com.tf.showviewer.text;

import com.tf.drawing.TextFrame;

public class TextModel extends TextDocument {

    /** Nothing reads the frame back. */
    public void setTextFrame(TextFrame textFrame) { }
}
