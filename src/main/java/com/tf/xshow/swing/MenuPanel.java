package com.tf.xshow.swing;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

/**
 * A {@link JPanel} that forwards the menu mouse and keyboard events.
 * 
 * @see MenuEventForwarder
 */
class MenuPanel extends JPanel implements MenuElement {

	/** Auto-generated SUID */
	private static final long serialVersionUID = 1L;

	/** Used to forward the menu selection approach events. */
	private MenuEventForwarder handler;

	/**
	 * Creates a new instance of the panel.
	 */
	MenuPanel() {
		// Each panel owns its own forwarder. Sub-elements and key and mouse processing are all
		// delegated to it.
		handler = new MenuEventForwarder(this, null);
	}

	/**
	 * {@inheritDoc}
	 */
	public Component getComponent() {
		// The panel returns itself, so the selection manager treats this panel as the component of
		// this path element.
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public MenuElement[] getSubElements() {
		// The sub-elements are whatever the forwarder reports for this panel.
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

}
