/*
 * Just before the owning ScrollMenu's popup becomes visible, calls selectScrollPath, updateSize
 * and updateArrowVisibility in that order, so the arrows are set after the size is updated; hiding
 * and cancelling do nothing.
 */
package com.tf.xshow.swing;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupMenuRefresher implements PopupMenuListener {
	final ScrollMenu owner;
	
	private PopupMenuRefresher(ScrollMenu menu) {
		owner = menu;
	}

	public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
		 ScrollMenu.selectScrollPath(owner);
		 ScrollMenu.updateSize(owner);
		 ScrollMenu.updateArrowVisibility(owner);
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {}

	public void popupMenuCanceled(PopupMenuEvent event) {}

	PopupMenuRefresher(ScrollMenu menu, AccessTag tag) {
		this(menu);
	}
}
