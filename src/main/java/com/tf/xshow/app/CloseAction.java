package com.tf.xshow.app;

import java.awt.event.ActionEvent;

/**
 * Action that opens the file chooser of the application.
 */
@SuppressWarnings("serial")
public class CloseAction extends AppAction {
	private static final long serialVersionUID = 1L;

	/**
	 * AppActionMap looks up a public constructor taking only AppController by reflection.
	 */
	public CloseAction(AppController app) {
		super(app);
	}

	/**
	 * Opens the file chooser whatever the event.
	 */
	public void actionPerformed(ActionEvent e) {
		app.openFileChooser();
	}
}
