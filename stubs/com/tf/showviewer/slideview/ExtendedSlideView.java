// Plain stand-in for the presentation host's mark of a slide view that builds its shape views itself.
package com.tf.showviewer.slideview;

public interface ExtendedSlideView {
}
