/*
 * Turns an action event into a NEXT time event for the target that the MouseTriggerAction base
 * resolves from the event, stamped with the event time converted by toTime.
 */
package com.tf.xshow.swing;

import com.tf.chameleon.time.TimeEvent;
import com.tf.chameleon.time.TimeEventType;
import com.tf.chameleon.util.Time;
import com.tf.xshow.XShow;

import java.awt.event.ActionEvent;

/**
 * An action to fire NEXT event.
 *
 */
public class NextAction extends MouseTriggerAction {
	private static final long serialVersionUID = 1L;
	
	public NextAction(XShow show) {
		super(show);
	}

	@Override
	protected TimeEvent createTimeEvent(ActionEvent e) {
		Object target = getTarget(e);
		Time time = toTime(e.getWhen());
		return TimeEventType.NEXT.create(target, time);
	}
}
