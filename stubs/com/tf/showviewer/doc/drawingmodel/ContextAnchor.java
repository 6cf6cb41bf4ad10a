// Plain stand-in for the presentation host's context anchor: a box anchor bound to the shape it places.
package com.tf.showviewer.doc.drawingmodel;

import com.tf.drawing.AnimationContext;
import com.tf.drawing.RectAnchor;

public class ContextAnchor extends RectAnchor {

    private AnimationContext context;

    public ContextAnchor(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    public AnimationContext getContext() { return context; }
    public void setContext(AnimationContext context) { this.context = context; }
}
