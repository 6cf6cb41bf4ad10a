// Plain stand-in for the presentation host's layout state: it is told the slide the layout is shown for, which nothing reads back.
package com.tf.showviewer.doc;

public class LayoutStateInfo {

    /** Nothing reads the slide back. */
    public void setSlide(ShowSlide slide) { }
}
