package com.tf.xshow.app;

import javax.swing.AbstractAction;

/**
 * Base class for actions that operate on the application controller.
 */
@SuppressWarnings("serial")
abstract class AppAction extends AbstractAction {
	/**
	 * Set by the constructor; subclasses call into it when the action fires.
	 */
	protected AppController app;

	public AppAction(AppController app) {
		this.app = app;
	}
}
