// Plain stand-in for the presentation host's slide pane: what holds and scrolls a slide view.
package com.tf.showviewer.slideview;

public interface SlideScrollPane {
}
