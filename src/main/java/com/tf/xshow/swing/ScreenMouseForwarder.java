package com.tf.xshow.swing;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.SwingUtilities;

/**
 * Forwards the mouse events from other components to the screen.
 */
class ScreenMouseForwarder implements MouseListener, MouseMotionListener {

	/** The screen that receives the mouse events */
	final ZoomablePanel screen;

	/**
	 * Creates a new mouse forwarder.
	 * 
	 * @param screen
	 *            The screen that receives the mouse events
	 */
	ScreenMouseForwarder(ZoomablePanel screen) {
		this.screen = screen;
	}

	/**
	 * {@inheritDoc}
	 */
	public void mousePressed(MouseEvent e) {
		dispatch(e);
	}

	/**
	 * {@inheritDoc}
	 */
	public void mouseReleased(MouseEvent e) {
		dispatch(e);
	}

	/**
	 * {@inheritDoc}
	 */
	public void mouseClicked(MouseEvent e) {
		dispatch(e);
	}

	/**
	 * {@inheritDoc}
	 */
	public void mouseEntered(MouseEvent e) {
		// Enter and exit are forwarded as well, so the screen sees entering the other component as
		// entering itself.
		dispatch(e);
	}

	/**
	 * {@inheritDoc}
	 */
	public void mouseExited(MouseEvent e) {
		dispatch(e);
	}

	/**
	 * Redirects the event to the real receiver.
	 * 
	 * @param e
	 *            The mouse event to translate.
	 */
	private void dispatch(MouseEvent e) {
		// Events whose source is not a Component are dropped.
		MouseEvent adapted = convertToScreen(e);
		if (adapted != null) {
			ZoomablePanel.forwardMouseEvent(screen, adapted);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void mouseMoved(MouseEvent e) {
		dispatchMotion(e);
	}

	/**
	 * {@inheritDoc}
	 */
	public void mouseDragged(MouseEvent e) {
		dispatchMotion(e);
	}

	/**
	 * Redirects the mouse motion events to the real receiver.
	 * 
	 * @param e
	 *            The mouse event to translate.
	 */
	private void dispatchMotion(MouseEvent e) {
		MouseEvent adapted = convertToScreen(e);
		if (adapted != null) {
			// Motion events go through a separate path so they reach the screen's motion handling
			// rather than its click handling.
			ZoomablePanel.forwardMouseMotionEvent(screen, adapted);
		}
	}

	/**
	 * Translates the mouse event so the provided screen can handle it properly.
	 * 
	 * @param e
	 *            The mouse event to translate.
	 * @return The translated mouse event, or <code>null</code> if the
	 *         translation is not possible.
	 */
	private MouseEvent convertToScreen(MouseEvent e) {
		Object source = e.getSource();
		if (source instanceof Component) {
			// This builds a new event with the point translated from the source's coordinates into
			// the screen's, and with the screen as its source.
			return SwingUtilities.convertMouseEvent((Component) source, e, screen);
		}
		return null;
	}

}
