// Plain stand-in for the presentation host's slide image builder: bound to the view context that made it.
package com.tf.showviewer.common;

import com.tf.showviewer.ShowViewContext;

public class SlideImageBuilder {

    private final ShowViewContext context;

    public SlideImageBuilder(ShowViewContext context) {
        this.context = context;
    }

    public ShowViewContext getContext() {
        return context;
    }
}
