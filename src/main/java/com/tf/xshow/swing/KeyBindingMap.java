/*
 * Builds an input map for one component that binds every key stroke declared by each ActionKeys
 * constant to that constant, so the constants serve as action-map keys.
 */
package com.tf.xshow.swing;

import javax.swing.ComponentInputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Shortcutkey Map.<br>
 * 
 * @see com.tf.xshow.swing.ActionKeys
 */
public class KeyBindingMap extends ComponentInputMap {
	private static final long serialVersionUID = 1L;

	private KeyBindingMap(JComponent component) {
		super(component);
	}

	public static KeyBindingMap create(JComponent component) {
		KeyBindingMap map = new KeyBindingMap(component);
		for (ActionKeys key: ActionKeys.values()) {
			KeyStroke[] strokes = key.getKeyStrokes();
			if (strokes != null) {
				for (KeyStroke stroke : strokes) {
					// When two constants declare the same stroke, the later constant in values()
					// order replaces the earlier binding.
					map.put(stroke, key);
				}
			}
		}
		return map;
	}
}
