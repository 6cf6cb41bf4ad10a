// Plain stand-in for the presentation host's slideshow source: the slides a show plays and their show data.
package com.tf.showviewer.slideshow.xshow;

import com.tf.showviewer.doc.ShapeMappings;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.SlideView;

public interface SlideshowSource {

    int getSlideCount();

    int getSourceCount();

    String getTitle();

    ShowDocument getDocument();

    /** The slide at the index, or null. */
    Slide getSlide(int index);

    /** Whether the show ends on an end slide after the last one. */
    boolean hasEndSlide();

    SlideView getSlideView(Slide slide);

    ShapeMappings getShapeMappings(Slide slide);
}
