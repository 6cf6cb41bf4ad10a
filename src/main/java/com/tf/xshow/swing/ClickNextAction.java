package com.tf.xshow.swing;

import com.tf.xshow.XShow;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

/**
 * Moves the screen on when triggered by a mouse event.
 */
public class ClickNextAction extends XShowAction {

	/** Auto-generated SUID */
	private static final long serialVersionUID = 1L;

	/**
	 * Creates an action that is tied to a showing.
	 * 
	 * @param show
	 *            The specific showing where the action is applied.
	 */
	public ClickNextAction(XShow show) {
		super(show);
	}

	/**
	 * {@inheritDoc}
	 */
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		// The triggering MouseEvent is expected as the event's source; any other source does
		// nothing.
		if (source instanceof MouseEvent) {
			show.getScreen().next();
		}
	}

}
