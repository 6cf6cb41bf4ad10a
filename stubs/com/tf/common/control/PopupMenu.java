// Plain stand-in for the host's popup menu control: a Swing JPopupMenu.
package com.tf.common.control;

import javax.swing.JPopupMenu;

public class PopupMenu extends JPopupMenu {
}
