package com.tf.xshow.swing;

import com.tf.xshow.XShow;

import java.awt.event.ActionEvent;

/**
 * An action to stop the showing.
 */
public class EndShowAction extends XShowAction {

	/** Auto-generated SUID */
	private static final long serialVersionUID = 1L;

	/**
	 * Creates an action for stopping the showing.
	 * 
	 * @param show
	 *            The show that this action acts on.
	 */
	public EndShowAction(XShow show){
		super(show);
	}

	/**
	 * {@inheritDoc}
	 */
	public void actionPerformed(ActionEvent e) {
		// The show ends whatever the event carries.
		show.end();
	}

}
