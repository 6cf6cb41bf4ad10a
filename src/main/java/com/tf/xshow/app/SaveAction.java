/*
 * When fired, asks the controller given at construction to reload; the action keeps no state of
 * its own.
 */
package com.tf.xshow.app;

import java.awt.event.ActionEvent;

/**
 * Action that reloads the current document.
 */
@SuppressWarnings("serial")
public class SaveAction extends AppAction {
	private static final long serialVersionUID = 1L;

	public SaveAction(AppController app) {
		super(app);
	}

	public void actionPerformed(ActionEvent e) {
		app.reload();
	}
}
