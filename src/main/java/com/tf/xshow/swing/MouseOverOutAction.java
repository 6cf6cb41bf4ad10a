package com.tf.xshow.swing;

import com.tf.chameleon.time.TimeEvent;
import com.tf.chameleon.time.TimeEventType;
import com.tf.chameleon.util.Time;
import com.tf.xshow.XShow;

import java.awt.event.ActionEvent;

/**
 * A class to fire MOUSE_OVER and MOUSE_OUT event.
 *
 */
public class MouseOverOutAction extends MouseTriggerAction {
	private static final long serialVersionUID = 1L;
	private Object hoveredTarget = null;

	public MouseOverOutAction(XShow show) {
		super(show);
	}

	/**
	 * Creates MOUSE_OVER or Mouse_OUT event.
	 * 
	 * @param e
	 *            the action event.
	 * @return the mouse event.
	 * @see com.tf.xshow.swing.MouseTriggerAction#createTimeEvent(java.awt.event.ActionEvent)
	 */
	@Override
	protected TimeEvent createTimeEvent(ActionEvent e) {
		// Stays null when hover state is unchanged: the same target again, or no target before and
		// none now.
		TimeEvent newMouseEvent = null;
		// get the target.
		Object target = getTarget(e);
		if (target != null) {
			if (hoveredTarget != null) {
				// Switching targets returns only MOUSE_OUT here; clearing hoveredTarget makes the
				// next call return MOUSE_OVER, so one call never yields both.
				if (!target.equals(hoveredTarget)) {
					// The target is different from the hovered object.
					// Create MOUSE_OUT event previous target, and
					// need to create MOUSE_OVER event for current at next
					// time.
					Object previousTarget = hoveredTarget;
					hoveredTarget = null;
					Time time = toTime(e.getWhen());
					newMouseEvent = TimeEventType.MOUSE_OUT
							.create(previousTarget, time);
				}
			} else {
				// Create MOUSE_OVER event for the current target.
				hoveredTarget = target;
				Time time = toTime(e.getWhen());
				newMouseEvent = TimeEventType.MOUSE_OVER
						.create(target, time);
			}
		} else {
			if (hoveredTarget != null) {
				// Create MOUSE_OUT event for the previous target.
				Time time = toTime(e.getWhen());
				newMouseEvent = TimeEventType.MOUSE_OUT
						.create(hoveredTarget, time);
				// Clear the hovered target.
				hoveredTarget = target;
			}
		}
		return newMouseEvent;
	}
}
