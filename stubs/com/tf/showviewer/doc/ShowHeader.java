// Plain stand-in for the presentation host's document header: show-wide settings.
package com.tf.showviewer.doc;

import java.awt.Color;

public class ShowHeader implements ShowView {

    private Color backgroundColor = Color.BLACK;
    private boolean endSlideHidden;
    private Boolean timed = Boolean.TRUE;
    private Boolean animated = Boolean.TRUE;

    /** The colour around the slides. */
    public Color getBackgroundColor() { return backgroundColor; }
    public boolean isEndSlideHidden() { return endSlideHidden; }
    public Boolean getSourceHasInterimImages() { return timed; }
    public Boolean getViewHasInterimImages() { return animated; }
}
