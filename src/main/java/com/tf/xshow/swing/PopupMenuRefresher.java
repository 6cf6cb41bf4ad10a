package com.tf.xshow.swing;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupMenuRefresher implements PopupMenuListener {
	final ScrollMenu owner;
	
	private PopupMenuRefresher(ScrollMenu scrollmenu) {
		owner = scrollmenu;
	}

	/**
	 * Runs before every showing, so the selection, size and arrows match the current menu state.
	 */
	public void popupMenuWillBecomeVisible(PopupMenuEvent popupmenuevent) {
		 ScrollMenu.selectScrollPath(owner);
		 ScrollMenu.updateSize(owner);
		 ScrollMenu.updateArrowVisibility(owner);
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent popupmenuevent) {}

	public void popupMenuCanceled(PopupMenuEvent popupmenuevent) {}

	PopupMenuRefresher(ScrollMenu scrollmenu, AccessTag accesstag) {
		this(scrollmenu);
	}
}
