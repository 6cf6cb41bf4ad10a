/*
 * Checks that every AppKey's keystroke, built with the platform's menu shortcut mask, is bound in
 * the controller panel's focused-window input map. It also checks that the bound value resolves in
 * the panel's action map to an action of the key's class, named with its display name.
 */
package com.tf.xshow.app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.tf.common.util.KeyUtil;

import javax.swing.Action;
import javax.swing.JComponent;

import org.junit.jupiter.api.Test;

class AppKeyTest {

    @Test
    void eachShortcutReachesItsCommandsAction() {
        JComponent panel = new AppController(Boolean.TRUE, Integer.valueOf(20), Float.valueOf(1)).getPanel();
        // Each key builds its stroke from this mask, so the lookup finds the stroke the controller
        // registered on this platform.
        int menuMask = KeyUtil.getMenuShortcutMask();
        for (AppKey key : AppKey.values()) {
            Object bound = panel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(key.getKeyStroke(menuMask));
            Action action = panel.getActionMap().get(bound);
            assertEquals(key.getActionClass(), action.getClass());
            assertEquals(key.getDisplayName(), action.getValue(Action.NAME));
        }
        assertEquals(SaveAction.class, panel.getActionMap().get(AppKey.PLAY).getClass());
    }
}
