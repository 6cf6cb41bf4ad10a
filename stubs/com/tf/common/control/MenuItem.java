// Plain stand-in for the host's menu item control: a Swing JMenuItem built from an Action.
package com.tf.common.control;

import javax.swing.Action;
import javax.swing.JMenuItem;

public class MenuItem extends JMenuItem {

    public MenuItem(Action action) {
        super(action);
    }
}
