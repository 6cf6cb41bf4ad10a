// Plain stand-in for the presentation host's slide of a document: its timing and title besides the slide model.
package com.tf.showviewer.doc;

import com.tf.showviewer.text.TextHeader;

public class Slide extends ShowSlide {

    private ShowTiming timing;
    private TextHeader[] textHeaders = new TextHeader[2];

    /** The slide id of the file, as getSlideId(). */
    public long getId() { return getSlideId(); }
    /** The slide's p:timing, or null. */
    public ShowTiming getTiming() { return timing; }
    public void setTiming(ShowTiming timing) { this.timing = timing; }
    public ShowDocument getPresentation() { return getDocument(); }

    /** 0 the title, 1 the body text; null when the slide has none. */
    public TextHeader getTextHeader(int index) {
        return (index >= 0 && index < textHeaders.length) ? textHeaders[index] : null;
    }

    public void setTextHeader(int index, TextHeader header) {
        textHeaders[index] = header;
    }

    public String toString() {
        return "Slide(" + getSlideId() + ")";
    }
}
