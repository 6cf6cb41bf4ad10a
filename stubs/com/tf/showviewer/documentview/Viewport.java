// Plain stand-in for the presentation host's viewport: where a view's origin lies in its pane.
package com.tf.showviewer.documentview;

public interface Viewport {

    int getOffsetX();

    int getOffsetY();
}
