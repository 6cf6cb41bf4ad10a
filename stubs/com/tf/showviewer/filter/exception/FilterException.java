// Plain stand-in for the presentation host's reader failure: the content is not a presentation it can read.
package com.tf.showviewer.filter.exception;

public class FilterException extends Exception {

    public FilterException(String message) {
        super(message);
    }

    public FilterException(String message, Throwable cause) {
        super(message, cause);
    }
}
