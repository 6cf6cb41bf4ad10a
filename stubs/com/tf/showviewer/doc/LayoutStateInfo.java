// Plain stand-in for the presentation host's layout state: the slide the layout is shown for.
package com.tf.showviewer.doc;

public class LayoutStateInfo {

    private ShowSlide slide;

    public ShowSlide getSlide() { return slide; }
    public void setSlide(ShowSlide slide) { this.slide = slide; }
}
