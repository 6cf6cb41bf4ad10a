// Plain stand-in for the host's mouse key: a mouse gesture (event id, extended modifiers, click count,
// button) usable as a map key, like a KeyStroke for the keyboard.
package com.tf.common.swing;

import java.awt.event.MouseEvent;

public class MouseKey {

    private final int id;
    private final int modifiers;
    private final int clickCount;
    private final int button;

    public MouseKey(int id, int modifiersEx, int clickCount, int button) {
        this.id = id;
        this.modifiers = modifiersEx;
        this.clickCount = clickCount;
        this.button = button;
    }

    public static MouseKey of(MouseEvent e) {
        return new MouseKey(e.getID(), e.getModifiersEx(), e.getClickCount(), e.getButton());
    }

    public int getId() {
        return id;
    }

    public int getModifiers() {
        return modifiers;
    }

    public int getClickCount() {
        return clickCount;
    }

    public int getButton() {
        return button;
    }

    /**
     * Subclasses may narrow the hash, but must keep it equal for equal keys.
     */
    public int hashCode() {
        return id + modifiers * 1023 + clickCount * 4 + button;
    }

    /**
     * instanceof, not getClass(), so a subclass key equals a plain key with the same fields.
     */
    public boolean equals(Object o) {
        if (!(o instanceof MouseKey)) {
            return false;
        }
        MouseKey k = (MouseKey) o;
        return id == k.id && modifiers == k.modifiers && clickCount == k.clickCount && button == k.button;
    }

    public String toString() {
        return "MouseKey[id=" + id + ",modifiers=" + modifiers + ",clickCount=" + clickCount + ",button="
                + button + "]";
    }
}
