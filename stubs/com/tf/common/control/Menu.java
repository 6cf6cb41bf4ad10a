// Plain stand-in for the host's menu control: a Swing JMenu with the constructors the project calls.
package com.tf.common.control;

import javax.swing.Action;
import javax.swing.JMenu;

public class Menu extends JMenu {

    public Menu() {
    }

    public Menu(String text) {
        super(text);
    }

    public Menu(Action action) {
        super(action);
    }

    public Menu(String text, boolean tearOff) {
        super(text, tearOff);
    }
}
