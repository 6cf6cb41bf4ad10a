// Plain stand-in for the presentation host's document view: document sizes to device pixels.
package com.tf.showviewer.documentview;

import java.awt.Dimension;

public interface DocumentView {

    Dimension toDeviceSize(Dimension documentSize);
}
