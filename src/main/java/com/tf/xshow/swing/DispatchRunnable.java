/*
 * Runs one ScrollMenu update on the SceneListMenu for a show state: SCENARIO rebuilds the menu,
 * CURRENT_SCENE reselects the current entry, and any other state does nothing.
 */
package com.tf.xshow.swing;

import com.tf.xshow.ShowState;

class DispatchRunnable implements Runnable {
	final ShowState state;
	final SceneListMenu owner;
	
	DispatchRunnable(SceneListMenu menu, ShowState state) {
		owner = menu;
		this.state = state;
	}

	public void run() {
		switch (state) {
		case SCENARIO:
			SceneListMenu.refreshMenu(owner);
			break;

		case CURRENT_SCENE:
			SceneListMenu.selectCurrent(owner);
			break;

		default:
			break;
		}
	}

}
