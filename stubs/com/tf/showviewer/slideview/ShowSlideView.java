// Plain stand-in for the presentation host's view of a slide in a show.
package com.tf.showviewer.slideview;

public interface ShowSlideView extends SlideScrollPane {
}
