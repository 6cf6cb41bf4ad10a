// Plain stand-in for the presentation host's show view settings: the end slide and whether slides run their own timing and animations.
package com.tf.showviewer.doc;

public interface ShowView {

    boolean isEndSlideHidden();

    /** Whether slides keep their own timing (auto-advance); never null. */
    Boolean getSourceHasInterimImages();

    /** Whether slides run their animations; never null. */
    Boolean getViewHasInterimImages();
}
