// Plain stand-in for the host's UI manager: installs the platform's look and feel.
package com.tf.common.swing;

import javax.swing.UIManager;

public final class TFUIManager {

    private TFUIManager() {
    }

    public static void initialize() throws Exception {
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
}
