// Plain stand-in for the host's mouse input map: binds MouseKeys to action keys and, as a mouse and
// motion listener, fires the bound action from the event component's ActionMap.
package com.tf.common.swing;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JComponent;

public class MouseInputMap extends MouseAdapter {

    private final Map<MouseKey, Object> bindings = new HashMap<MouseKey, Object>();

    public void put(MouseKey key, Object actionKey) {
        bindings.put(key, actionKey);
    }

    /**
     * Returns null when nothing is bound to the key.
     */
    public Object get(MouseKey key) {
        return bindings.get(key);
    }

    /**
     * Fires the enabled action bound to the event's key. Returns true when an action ran.
     */
    public boolean dispatch(MouseEvent event, Component target, ActionMap actionMap) {
        Object actionKey = get(MouseKey.of(event));
        Action action = (actionKey == null || actionMap == null) ? null : actionMap.get(actionKey);
        if (action == null || !action.isEnabled() || !target.isEnabled()) {
            return false;
        }
        action.actionPerformed(new ActionEvent(event, ActionEvent.ACTION_PERFORMED, null, event.getWhen(),
                event.getModifiersEx()));
        return true;
    }

    private void handle(MouseEvent e) {
        Component c = e.getComponent();
        if (c instanceof JComponent) {
            dispatch(e, c, ((JComponent) c).getActionMap());
        }
    }

    public void mouseClicked(MouseEvent e) {
        handle(e);
    }

    public void mousePressed(MouseEvent e) {
        handle(e);
    }

    public void mouseReleased(MouseEvent e) {
        handle(e);
    }

    public void mouseEntered(MouseEvent e) {
        handle(e);
    }

    public void mouseExited(MouseEvent e) {
        handle(e);
    }

    public void mouseDragged(MouseEvent e) {
        handle(e);
    }

    public void mouseMoved(MouseEvent e) {
        handle(e);
    }
}
