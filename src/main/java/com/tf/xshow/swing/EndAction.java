package com.tf.xshow.swing;

import com.tf.xshow.XShow;

import java.awt.event.ActionEvent;

/**
 * An action to fire END event.
 *
 */
public class EndAction extends XShowAction {
	private static final long serialVersionUID = 1L;
	
	public EndAction(XShow show) {
		super(show);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// Ends through the screen; the event and its command are ignored.
		getScreen().end();
	}
}
