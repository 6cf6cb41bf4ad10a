/*
 * Switches the controller between detached and attached state, asking isDetached each time instead
 * of keeping a flag of its own.
 */
package com.tf.xshow.app;

import java.awt.event.ActionEvent;

/**
 * Action that toggles between detaching and reattaching.
 */
@SuppressWarnings("serial")
public class PlayPauseAction extends AppAction {
	private static final long serialVersionUID = 1L;

	public PlayPauseAction(AppController app) {
		super(app);
	}

	public void actionPerformed(ActionEvent e) {
		if(app.isDetached()) {
			app.reattach();
		} else {
			app.detach();
		}
	}
}
