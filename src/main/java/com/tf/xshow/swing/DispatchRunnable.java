package com.tf.xshow.swing;

import com.tf.xshow.ShowState;

class DispatchRunnable implements Runnable {
	final ShowState mode;
	final SceneListMenu owner;
	
	DispatchRunnable(SceneListMenu scenelistmenu, ShowState xshowmenu) {
		owner = scenelistmenu;
		mode = xshowmenu;
	}

	/**
	 * Only SCENARIO and CURRENT_SCENE do anything; every other state is ignored.
	 */
	public void run() {
		switch (mode) {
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
