package com.tf.xshow.swing;

import com.tf.xshow.ShowState;
import com.tf.xshow.XShow;
import com.tf.xshow.XShowResources;

import java.awt.event.ActionEvent;

import javax.swing.Action;

/**
 * Starts, pauses or resumes the showing.
 */
public class PlayPauseAction extends XShowAction {

	/** Auto-generated SUID */
	private static final long serialVersionUID = 1L;

	/**
	 * Creates an action for performing the play-pause operation on the showing.
	 * 
	 * @param show
	 *            The show to apply.
	 */
	public PlayPauseAction(XShow show) {
		super(show);
	}

	/**
	 * {@inheritDoc}
	 */
	public void actionPerformed(ActionEvent e) {
		// Not-started is checked first. A show that is started but neither running nor paused is
		// left unchanged.
		if (!show.isStarted()) {
			// run for the first time
			show.start();
		} else if (show.isRunning()) {
			// the show is occurring
			show.pause();
		} else if (show.isPaused()) {
			// the show is paused
			show.resume();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ShowState[] getRequiredStates() {
		// refresh is tied to playback changes.
		return new ShowState[] { ShowState.PLAYBACK };
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void refresh() {
		// The label reads pause only while running. Otherwise it reads resume, including before
		// the first start.
		String playPauseLabel = show.isRunning() ? XShowResources
				.getString("IDS_XSHOW_MENU_PAUSE") : XShowResources
				.getString("IDS_XSHOW_MENU_RESUME");
		putValue(Action.NAME, playPauseLabel);
	}

}
