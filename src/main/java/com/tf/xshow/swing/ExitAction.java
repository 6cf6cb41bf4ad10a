package com.tf.xshow.swing;

import com.tf.xshow.XShow;

import java.awt.event.ActionEvent;

/**
 * An action to exit the show.
 *
 */
public class ExitAction extends XShowAction {
	private static final long serialVersionUID = 1L;
	
	public ExitAction(XShow show) {
		super(show);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// Exits through the screen; the event and its command are ignored.
		getScreen().exit();
	}
}
