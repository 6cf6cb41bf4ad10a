// Plain stand-in for the presentation host's slide metadata: its transition, whether it is shown, and when it moves on by itself.
package com.tf.showviewer.doc;

import com.tf.showviewer.doc.anim.CTSlideTransition;

public class SlideMetadata {

    private final CTSlideTransition transitionData;
    private final Boolean shown;
    private final Long startTime;

    /**
     * @param startTime milliseconds after which the slide moves on, or null
     */
    public SlideMetadata(CTSlideTransition transitionData, Boolean shown, Long startTime) {
        this.transitionData = transitionData;
        this.shown = shown;
        this.startTime = startTime;
    }

    public CTSlideTransition getTransitionData() { return transitionData; }
    /** False for a hidden slide. */
    public Boolean getShown() { return shown; }
    public Long getStartTime() { return startTime; }
}
