package com.tf.xshow.swing;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Handles the action of moving the composite menu.
 */
class ScrollAction extends AbstractAction {

	/** Auto-generated SUID */
	private static final long serialVersionUID = 1L;

	/**
	 * The composite menu that will execute this action.
	 */
	final ScrollMenu menu;

	/** Whether to move upwards (false) or downwards (true) */
	private final boolean forward;

	/**
	 * Creates a new instance of this action.
	 * 
	 * @param forward
	 *            Whether to move upwards (false) or downwards (true)
	 */
	ScrollAction(
			ScrollMenu menu,
			boolean forward) {

		this.menu = menu;
		this.forward = forward;
	}

	/**
	 * {@inheritDoc}
	 */
	public void actionPerformed(ActionEvent e) {
		// forward true scrolls down and false scrolls up, by the menu's step.
		ScrollMenu.scroll(menu, forward);
	}

};
