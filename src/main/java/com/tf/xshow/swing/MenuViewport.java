package com.tf.xshow.swing;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JViewport;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

/**
 * A viewport that handles menu events from the view to the components of the
 * scroll menu.
 */
class MenuViewport extends JViewport implements MenuElement {

    /** Auto-generated SUID. */
    private static final long serialVersionUID = 1L;

    /** Used to forward the events. */
    private MenuEventForwarder handler;

    /**
     * Creates a new instance of the view port.
     */
    MenuViewport() {
        // This is created from MenuScrollPane.createViewport while the scroll pane is still being
        // constructed.
        handler = new MenuEventForwarder(this, null);
    }

    /**
     * {@inheritDoc}
     */
    public Component getComponent() {
        // The viewport returns itself, as ScrollMenu's selection path expects.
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
    public void processKeyEvent(KeyEvent event,
                                MenuElement[] path,
                                MenuSelectionManager manager) {
        // Keys reaching the viewport in the selection path are handed to the forwarder.
        MenuEventForwarder.forwardKey(handler, event, path, manager);
    }

    /**
     * {@inheritDoc}
     */
    public void processMouseEvent(MouseEvent event,
                                  MenuElement[] path,
                                  MenuSelectionManager manager) {
        // Mouse events reaching the viewport in the selection path are handed to the forwarder.
        MenuEventForwarder.forwardMouse(handler, event, path, manager);
    }

}
