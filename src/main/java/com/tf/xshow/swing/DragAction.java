package com.tf.xshow.swing;

import com.tf.chameleon.swing.DragTracker;
import com.tf.xshow.XShow;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

/**
 * Controls the drag operation performed by the mouse. This action will apply
 * some criteria and then perform specific correspondent operation, according to
 * the result of application of this criteria.
 */
public class DragAction extends XShowAction {

	/** Auto-generated SUID */
	private static final long serialVersionUID = 1L;

	/**
	 * Creates an action for performing drag operations.
	 * 
	 * @param show
	 *            The showing that will react according to the information
	 *            produced by this action.
	 */
	public DragAction(XShow show) {
		super(show);
	}

	/**
	 * {@inheritDoc}
	 */
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source instanceof MouseEvent) {
			ZoomablePanel screen = show.getScreen();
			DragTracker tracker = screen.getDragTracker();
			if (tracker != null) {
				Point start = tracker.getStartPoint();
				Point2D initial = tracker.getStartLocation();
				Point end = ((MouseEvent)source).getPoint();
				// Over 5 pixels the screen pans by the drag delta. At 5 or less it returns to the
				// start location, and at exactly 0 nothing happens.
				double diff = end.distance(start);

				if (diff > 5) {
					// perform scrolling operation
					double x = end.getX() - start.getX();
					double y = end.getY() - start.getY();
					// For example, initial (10,20), start (100,100) and end (130,90) give
					// scrollTo(40,10).
					double offsetX = initial.getX() + x;
					double offsetY = initial.getY() + y;
					screen.scrollTo(offsetX, offsetY);
				} else if (diff > 0) {
					// restore the initial location
					double offsetX = initial.getX();
					double offsetY = initial.getY();
					screen.scrollTo(offsetX, offsetY);
				}
			}
		}
	}

}
