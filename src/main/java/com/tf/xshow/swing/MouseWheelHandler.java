/*
 * Scrolls the owning ScrollMenu by the wheel's scroll amount, downward for positive rotation, but
 * only when its scroll pane allows wheel scrolling.
 */
package com.tf.xshow.swing;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class MouseWheelHandler implements MouseWheelListener {
	final ScrollMenu owner;

	private MouseWheelHandler(ScrollMenu menu) {
		owner = menu;
	}

	public void mouseWheelMoved(MouseWheelEvent event) {
		if (!ScrollMenu.scrollPaneOf(owner).isWheelScrollingEnabled())
			return;
		int amount = event.getScrollAmount();
		if (amount == 0)
			return;
		// Only the sign of the rotation is used: a rotation of 2 with an amount of 3 scrolls down
		// by 3.
		boolean down = event.getWheelRotation() > 0;
		switch (event.getScrollType()) {
		// Block scrolling is ignored.
		case MouseWheelEvent.WHEEL_UNIT_SCROLL:
			ScrollMenu.scrollBy(owner, down, amount);
			break;
		default:
		}
	}

	MouseWheelHandler(ScrollMenu menu, AccessTag tag) {
		this(menu);
	}
}
