/*
 * Maps mouse gestures (MouseKey) to ActionKeys constants and turns a matching mouse event into an
 * ActionEvent for the bound action from a given ActionMap. createDefault binds every mouse key
 * declared by each constant, and dispatch reports whether an action ran.
 */
package com.tf.xshow.swing;

import com.tf.common.swing.MouseInputMap;
import com.tf.common.swing.MouseKey;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.ActionMap;

/**
 * 各コンポーネントでのマウスアクションを管理します。
 *
 */
public class MouseActionMap extends MouseInputMap {
	
	public static MouseActionMap createDefault() {
		MouseActionMap map = new MouseActionMap();
		for (ActionKeys key: ActionKeys.values()) {
			MouseKey[] mouseKeys = key.getMouseKeys();
			if (mouseKeys != null) {
				for (MouseKey mouseKey : mouseKeys) {
					map.put(mouseKey, key);
				}
			}
		}
		return map;
	}
	
	/**
	 * Services the event.
	 * 
	 * @param event the mouse event
	 * @param target the event target
	 */
	public boolean dispatch(MouseEvent event, Component target, ActionMap actionMap) {
		// Moves and drags become keys with click count zero and no button.
		MouseKey mouseKey = MouseEventKey.fromMouseEvent(event);
		// Nothing fires when no action map is given, the target is disabled, the gesture or key is
		// unbound, or the action is disabled; false lets the caller handle the event instead.
		if ((actionMap != null) && target.isEnabled()) {
			Object actionKey = get(mouseKey);
			// アクションがないマウスイベントは無視する。
			Action action = null;
			if (actionKey != null) {
				action = actionMap.get(actionKey);
			}
			if (action != null && action.isEnabled()) {
				Object value = action.getValue(Action.ACTION_COMMAND_KEY);
				String command = null;
				if (value != null) {
					command = value.toString();
				}
				//---- Fire action event
				action.actionPerformed(createActionEvent(event, mouseKey, command));
				return true;
			}
		}
		return false;
	}
	
	private static ActionEvent createActionEvent(MouseEvent event, MouseKey key, String command) {
		// The source is the MouseEvent itself, so an action such as ZoomAction can read the
		// pointer position; the modifiers come from the MouseKey.
		return new ActionEvent(event, ActionEvent.ACTION_PERFORMED, command, event
				.getWhen(), key.getModifiers());
	}

}
