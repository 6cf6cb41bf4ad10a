/*
 * Creates a PREVIOUS time event for the resolved target at the event's time. It declares PLAYBACK
 * as its required state, so ShowActionMap refreshes it when that state changes, and it is then
 * enabled only while the show is running.
 */
package com.tf.xshow.swing;

import com.tf.chameleon.time.TimeEvent;
import com.tf.chameleon.time.TimeEventType;
import com.tf.chameleon.util.Time;
import com.tf.xshow.ShowState;
import com.tf.xshow.XShow;

import java.awt.event.ActionEvent;

/**
 * An action to fire PREVIOUS event.
 *
 */
public class PreviousAction extends MouseTriggerAction {
	private static final long serialVersionUID = 1L;

	public PreviousAction(XShow show) {
		super(show);
	}

	@Override
	protected TimeEvent createTimeEvent(ActionEvent e) {
		Object target = getTarget(e);
		Time time = toTime(e.getWhen());
		return TimeEventType.PREVIOUS.create(target, time);
	}
	
	@Override
	public ShowState[] getRequiredStates() {
		return new ShowState[] { ShowState.PLAYBACK };
	}
	
	@Override
	public void refresh() {
		setEnabled(show.isRunning());
	}
}
