package com.tf.xshow.app;

import java.awt.event.ActionEvent;

/**
 * Action that asks the application for a URL.
 */
@SuppressWarnings("serial")
public class ReopenAction extends AppAction {
	private static final long serialVersionUID = 1L;

	/**
	 * AppActionMap looks up a public constructor taking only AppController.
	 */
	public ReopenAction(AppController app) {
		super(app);
	}

	public void actionPerformed(ActionEvent e) {
		app.promptUrl();
	}
}
