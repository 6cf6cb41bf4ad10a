/*
 * When fired, calls showTimegraph on the controller passed at construction; the action keeps no
 * state.
 */
package com.tf.xshow.app;

import java.awt.event.ActionEvent;

/**
 * Action that shows the timegraph.
 */
@SuppressWarnings("serial")
public class RefreshAction extends AppAction {
	private static final long serialVersionUID = 1L;

	public RefreshAction(AppController app) {
		super(app);
	}

	public void actionPerformed(ActionEvent e) {
		app.showTimegraph();
	}
}
