// Plain stand-in for the presentation host's slideshow of a document.
package com.tf.showviewer.slideshow.xshow;

import com.tf.showviewer.doc.ShowDocument;

public class Slideshow extends SlideShowContext {

    private Slideshow(ShowDocument document) {
        super(document);
    }

    public static SlideshowSource create(ShowDocument document) {
        return new Slideshow(document);
    }
}
