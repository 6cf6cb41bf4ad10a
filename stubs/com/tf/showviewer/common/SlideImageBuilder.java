// Plain stand-in for the presentation host's slide image builder: made from a view context, which nothing reads back.
package com.tf.showviewer.common;

import com.tf.showviewer.ShowViewContext;

public class SlideImageBuilder {

    public SlideImageBuilder(ShowViewContext context) {
    }
}
