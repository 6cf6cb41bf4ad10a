package com.tf.xshow.swing;

import com.tf.common.swing.MouseKey;

import java.awt.event.MouseEvent;

/**
 * A {@link MouseKey} based on {@link java.awt.event.MouseEvent}. In order
 * to hit the container when mouse moved, this clears clickcount
 * and button.
 * 
 * @see com.tf.common.swing.MouseKey
 */
class MouseEventKey extends MouseKey {
	
	MouseEventKey(int id, int modifiersEx, int clickCount, int button) {
		super(id, modifiersEx, clickCount, button);
	}
	
	/**
	 * Moves and drags drop click count and button, so one binding matches them whatever button is
	 * held.
	 */
	public static MouseKey fromMouseEvent(MouseEvent me) {
		switch (me.getID()) {
		case MouseEvent.MOUSE_MOVED:
		case MouseEvent.MOUSE_DRAGGED:
			return new MouseEventKey(me.getID(), me.getModifiersEx(), 0, MouseEvent.NOBUTTON);
		default:
			return MouseKey.of(me);
		}
	}

	/**
	 * Returns the hash code for this object.
	 * 
	 * @return the hash code
	 */
	public int hashCode() {
		int id = getId();
		int mods = getModifiers();
		int cc = getClickCount();
		int btn = getButton();
		switch (id) {
		case MouseEvent.MOUSE_MOVED:
		case MouseEvent.MOUSE_DRAGGED:
			// Consistent with the zeroed fields; e.g. MOUSE_MOVED (503) with no modifiers hashes
			// to 503.
			return id + mods * 1023;
		}

		return id + mods * 1023 + cc * 4 + btn;
	}
}
