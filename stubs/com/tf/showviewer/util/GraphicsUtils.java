// Plain stand-in for the presentation host's graphics helpers.
package com.tf.showviewer.util;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;

public final class GraphicsUtils {

    private GraphicsUtils() {
    }

    /**
     * The default screen's configuration; headless, that of an offscreen image.
     */
    public static GraphicsConfiguration getDefaultConfiguration() {
        GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
        if (GraphicsEnvironment.isHeadless()) {
            return env.createGraphics(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB)).getDeviceConfiguration();
        }
        return env.getDefaultScreenDevice().getDefaultConfiguration();
    }
}
