package com.tf.xshow.swing;

import com.tf.xshow.ShowState;
import com.tf.xshow.XShow;

import java.awt.event.ActionEvent;

/**
 * An action to jump to the last viewed scene.
 */
public class GotoLastViewedAction extends XShowAction {

	/** Auto-generated SUID */
	private static final long serialVersionUID = 1L;

	/**
	 * Creates an action for jumping to the last viewed scene.
	 * 
	 * @param show
	 *            The show that this action acts on.
	 */
	public GotoLastViewedAction(XShow show){
		super(show);
	}

	/**
	 * {@inheritDoc}
	 */
	public void actionPerformed(ActionEvent e) {
		show.gotoLastVisitedScene();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ShowState[] getRequiredStates() {
		// refresh is tied to changes of the current scene.
		return new ShowState[]{ShowState.CURRENT_SCENE};
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void refresh() {
		// This is enabled only with at least two history entries, the current one and an earlier
		// one.
		setEnabled(show.getHistorySize() > 1);
	}

}
