/*
 * While the mouse rests on a menu item, one shared Swing Timer fires that item's Action every 30
 * ms; leaving the item stops the timer. The AccessTag constructor lets other classes in the
 * package create the listener while the one-argument constructor stays private.
 */
package com.tf.xshow.swing;

import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.Timer;

class AutoRepeatListener extends MouseAdapter {
	private Timer timer;
	private int delay = 30;
	final ScrollMenu owner;

	private AutoRepeatListener(ScrollMenu menu) {
		owner = menu;
	}

	public void mouseEntered(MouseEvent event) {
		final AbstractButton item = (AbstractButton) event.getSource();
		if (timer == null)
			timer = new Timer(delay, null);
		// Old listeners are removed first so the timer fires only the action of the item now under
		// the mouse.
		ActionListener listeners[] = timer.getActionListeners();
		for (int i = 0; i < listeners.length; i++)
			timer.removeActionListener(listeners[i]);
		timer.addActionListener(item.getAction());
		timer.start();
	}

	public void mouseExited(MouseEvent event) {
		if (timer != null && timer.isRunning())
			timer.stop();
	}

	AutoRepeatListener(ScrollMenu menu, AccessTag tag) {
		this(menu);
	}
}
