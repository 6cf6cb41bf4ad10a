/*
 * Watches scene changes and, when a Chameleon source has no current scene left, sends the
 * controller back to the curtain showing the play button and a thumbnail.
 */
package com.tf.xshow.app;

import com.tf.chameleon.Chameleon;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SceneChangeListener implements ChangeListener {
	final AppController controller;

	private SceneChangeListener(AppController controller) {
		this.controller = controller;
	}

	public void stateChanged(ChangeEvent e) {
		Object source = e.getSource();
		if(source instanceof Chameleon) {
			Chameleon chameleon = (Chameleon)source;

			// Once the last frame has been reached, return to the curtain.
			if(chameleon.getCurrentScene() == null) {
				AppController.showCurtainFor(controller, true);
			}
		}
	}

	/**
	 * The second argument is ignored; the controller passes null.
	 */
	SceneChangeListener(AppController controller, OpenFileTaskListener marker) {
		this(controller);
	}
}
