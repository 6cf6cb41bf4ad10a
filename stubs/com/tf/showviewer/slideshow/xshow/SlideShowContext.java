// Plain stand-in for the presentation host's slideshow context: every slide of a document, in order, hidden ones too, followed by an end slide.
package com.tf.showviewer.slideshow.xshow;

import com.tf.showviewer.doc.ShapeMappings;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.SlideView;

public class SlideShowContext implements SlideshowSource {

    private final ShowDocument document;

    public SlideShowContext(ShowDocument document) {
        this.document = document;
    }

    public int getSlideCount() { return document.getSlideCount(); }
    public int getSourceCount() { return document.getSlideCount(); }
    public ShowDocument getDocument() { return document; }
    public Slide getSlide(int index) { return document.getSlide(index); }
    public boolean hasEndSlide() { return true; }

    /** The document's title, else its file name. */
    public String getTitle() {
        String title = document.getTitle();
        if ((title == null || title.length() == 0) && document.getFilePath() != null) {
            String path = document.getFilePath().replace('\\', '/');
            title = path.substring(path.lastIndexOf('/') + 1);
        }
        return title;
    }

    public SlideView getSlideView(Slide slide) {
        return (slide.getMetadata() instanceof SlideView) ? (SlideView) slide.getMetadata() : null;
    }

    public ShapeMappings getShapeMappings(Slide slide) {
        return (slide.getSlideData() instanceof ShapeMappings) ? (ShapeMappings) slide.getSlideData() : null;
    }
}
