/*
 * Hides the timegraph frame when W is pressed with the Meta modifier held, reaching that frame
 * through the controller's static accessor.
 */
package com.tf.xshow.app;

import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CloseKeyListener extends KeyAdapter {

	final AppController controller;

	CloseKeyListener(AppController controller) {
		this.controller = controller;
	};

	@Override
	public void keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_W)
				&& (e.getModifiersEx() & (InputEvent.META_DOWN_MASK)) != 0) {

			AppController.getTimegraphFrame(controller).setVisible(false);
		}
	}
}
