// Plain stand-in for the presentation host's full-screen helper: a shown, undecorated window covering the default screen.
package com.tf.showviewer.util;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Window;

import javax.swing.JFrame;

public final class FullScreenUtil {

    private FullScreenUtil() {
    }

    public static Window getFullScreenWindow() {
        GraphicsDevice device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
        JFrame frame = new JFrame(device.getDefaultConfiguration());
        frame.setUndecorated(true);
        frame.setBounds(device.getDefaultConfiguration().getBounds());
        frame.setVisible(true);
        return frame;
    }

    public static void releaseFullScreenWindow(Window window) {
        if (window != null) {
            window.setVisible(false);
            window.dispose();
        }
    }
}
