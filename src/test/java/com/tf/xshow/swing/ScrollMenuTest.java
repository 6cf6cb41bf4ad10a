/*
 * Checks that a ScrollMenu with more items than fit on the screen scrolls by its arrows. After the
 * popup is refreshed and laid out at its preferred size, only the down arrow shows until one click
 * on it brings up the up arrow. All Swing work runs on the event thread through invokeAndWait.
 */
package com.tf.xshow.swing;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Toolkit;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class ScrollMenuTest {

    @Test
    void aListTallerThanTheScreenScrollsByItsArrows() throws Exception {
        final ScrollMenu menu = new ScrollMenu("Go to Slide");
        // The popup's first component holds the two arrows, up first and down second.
        Container arrows = (Container) menu.getPopupMenu().getComponent(0);
        final AbstractButton up = (AbstractButton) arrows.getComponent(0), down = (AbstractButton) arrows.getComponent(1);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Adds a tenth of the screen height in items, so a 1080-pixel screen gets 108
                // items.
                for (int i = 0; i < Toolkit.getDefaultToolkit().getScreenSize().height / 10; i++) {
                    menu.add(new JMenuItem("Slide " + i));
                }
                // Calls the opening hook directly, with null arguments, so the arrows are set up
                // without showing the popup.
                new PopupMenuRefresher(menu, null).popupMenuWillBecomeVisible(null);
                // Without a size and a layout pass, the arrows' visibility would not reflect the
                // list's height.
                menu.getPopupMenu().setSize(menu.getPopupMenu().getPreferredSize());
                menu.getPopupMenu().validate();
                assertFalse(up.isVisible());
                assertTrue(down.isVisible() && down.isEnabled());
                down.doClick();
                assertTrue(up.isVisible() && up.isEnabled());
            }
        });
    }
}
