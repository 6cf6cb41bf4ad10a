// Plain stand-in for the host's radio menu item control: a Swing JRadioButtonMenuItem built from an Action.
package com.tf.common.control;

import javax.swing.Action;
import javax.swing.JRadioButtonMenuItem;

public class RadioMenuItem extends JRadioButtonMenuItem {

    public RadioMenuItem(Action action) {
        super(action);
    }
}
