// Plain stand-in for the presentation host's view of a slide in a show: its metadata there.
package com.tf.showviewer.doc;

import com.tf.showviewer.doc.anim.CTSlideTransition;

public class SlideView extends SlideMetadata {

    public SlideView(CTSlideTransition transitionData, Boolean shown, Long startTime) {
        super(transitionData, shown, startTime);
    }
}
