package com.tf.xshow.swing;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

/**
 * A scroll pane that handles menu events from the view to the components of the
 * scroll menu.
 */
class MenuScrollPane extends JScrollPane implements MenuElement {

	/** Auto-generated SUID. */
	private static final long serialVersionUID = 1L;

	/** Used to forward the events. */
	private MenuEventForwarder handler;

	/**
	 * Creates a new instance of the scroll pane.
	 */
	MenuScrollPane() {
		// handler is set only after the JScrollPane constructor has run, so it is null during that
		// construction.
		handler = new MenuEventForwarder(this, null);
	}

	/**
	 * {@inheritDoc}
	 */
	public Component getComponent() {
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public MenuElement[] getSubElements() {
		return MenuEventForwarder.elementsOf(handler);
	}

	/**
	 * {@inheritDoc}
	 */
	public void menuSelectionChanged(boolean isIncluded) {
		// dummy method just to fulfill the MenuElement contract
	}

	/**
	 * {@inheritDoc}
	 */
	public void processKeyEvent(KeyEvent event, MenuElement[] path,
			MenuSelectionManager manager) {
		MenuEventForwarder.forwardKey(handler, event, path, manager);
	}

	/**
	 * {@inheritDoc}
	 */
	public void processMouseEvent(MouseEvent event, MenuElement[] path,
			MenuSelectionManager manager) {
		MenuEventForwarder.forwardMouse(handler, event, path, manager);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected JViewport createViewport() {
		// JScrollPane's constructor calls this before this class's constructor body runs.
		// ScrollMenu casts the result to MenuElement.
		return new MenuViewport();
	}

}
