package com.tf.xshow.swing;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class MouseWheelHandler implements MouseWheelListener {
	final ScrollMenu owner;

	private MouseWheelHandler(ScrollMenu scrollmenu) {
		owner = scrollmenu;
	}

	public void mouseWheelMoved(MouseWheelEvent mousewheelevent) {
		// Does nothing when the scroll pane has wheel scrolling turned off.
		if (!ScrollMenu.scrollPaneOf(owner).isWheelScrollingEnabled())
			return;
		int i = mousewheelevent.getScrollAmount();
		if (i == 0)
			return;
		// A positive rotation means the wheel turned toward the user.
		boolean flag = mousewheelevent.getWheelRotation() > 0;
		switch (mousewheelevent.getScrollType()) {
		// 0 is MouseWheelEvent.WHEEL_UNIT_SCROLL; block scrolling is ignored.
		case 0:
			ScrollMenu.scrollBy(owner, flag, i);
			break;
		default:
		}
	}

	MouseWheelHandler(ScrollMenu scrollmenu, AccessTag accesstag) {
		this(scrollmenu);
	}
}
