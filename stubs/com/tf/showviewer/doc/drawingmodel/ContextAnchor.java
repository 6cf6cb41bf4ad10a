// Plain stand-in for the presentation host's context anchor: a box anchor; the shape it places is not read back.
package com.tf.showviewer.doc.drawingmodel;

import com.tf.drawing.AnimationContext;
import com.tf.drawing.RectAnchor;

public class ContextAnchor extends RectAnchor {

    public ContextAnchor(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    /** Nothing reads the shape back. */
    public void setContext(AnimationContext context) { }
}
