// Plain stand-in for the presentation host's document view context: model sizes to view pixels.
package com.tf.showviewer.documentview;

import java.awt.Dimension;
import java.awt.Rectangle;

public interface DocumentViewContext {

    Dimension toViewDimension(Dimension modelSize);

    Rectangle toViewRectangle(Rectangle modelRect);
}
