// Plain stand-in for the host's key helper: the platform's menu shortcut modifier.
package com.tf.common.util;

import java.awt.Toolkit;

public final class KeyUtil {

    private KeyUtil() {
    }

    /**
     * The extended modifier mask, for example Ctrl on most platforms and Meta (Command) on others.
     */
    public static int getMenuShortcutMask() {
        return Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();
    }
}
