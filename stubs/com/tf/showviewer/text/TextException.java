// Plain stand-in for the presentation host's text failure: a range outside the text.
package com.tf.showviewer.text;

public class TextException extends Exception {

    public TextException(String message) {
        super(message);
    }
}
