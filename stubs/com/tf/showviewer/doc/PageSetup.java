// Plain stand-in for the presentation host's page setup: the slide size in document units (EMU).
package com.tf.showviewer.doc;

import java.awt.Dimension;

public class PageSetup {

    private final Dimension slideSize = new Dimension(9144000, 6858000);

    public Dimension getSlideSize() {
        return new Dimension(slideSize);
    }

    public void setSlideSize(int width, int height) {
        slideSize.setSize(width, height);
    }
}
