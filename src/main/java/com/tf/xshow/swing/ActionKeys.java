package com.tf.xshow.swing;

import com.tf.common.swing.MouseKey;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.KeyStroke;

/**
 * The keys of the show's actions. ShowActionMap creates each key's action under it, and
 * KeyBindingMap and MouseActionMap bind its key strokes and mouse keys to it. A left click is a
 * CLICK: the engine takes a click that nothing on the slide uses as NEXT.
 */
public enum ActionKeys {
	PLAY_PAUSE(PlayPauseAction.class, null),
	END(EndAction.class, keys("ESCAPE")),
	GOTO_SLIDE(GotoSceneAction.class, null),
	NEXT(NextAction.class, keys("SPACE", "ENTER", "RIGHT", "DOWN", "PAGE_DOWN", "N")),
	PREVIOUS(PreviousAction.class, keys("BACK_SPACE", "LEFT", "UP", "PAGE_UP", "P")),
	LAST_VIEWED(GotoLastViewedAction.class, null),
	CLICK(ClickTriggerAction.class, null, mouse(MouseEvent.MOUSE_CLICKED, 0, 1)),
	MOUSE_OVEROUT(MouseOverOutAction.class, null, mouse(MouseEvent.MOUSE_MOVED, 0, 0)),
	/** A drag ends in a release that counts no click, or one on some systems. */
	NAVIGATE_SLIDE(SwipeAction.class, null,
		mouse(MouseEvent.MOUSE_RELEASED, 0, 0), mouse(MouseEvent.MOUSE_RELEASED, 0, 1)),
	END_BY_DOUBLE_CLICK(EndShowAction.class, null, mouse(MouseEvent.MOUSE_CLICKED, 0, 2)),
	/** Typed keys give the key's character as the command; a drag with Ctrl zooms. */
	ZOOM(ZoomAction.class, keys("typed +", "typed =", "typed -", "typed _", "typed *", "typed /"),
		mouse(MouseEvent.MOUSE_DRAGGED, InputEvent.BUTTON1_DOWN_MASK | InputEvent.CTRL_DOWN_MASK, 0)),
	/** A drag with Shift pans; its release, Shift held, is no swipe. */
	PAN(DragAction.class, null, mouse(MouseEvent.MOUSE_DRAGGED, InputEvent.BUTTON1_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK, 0)),
	/** Command "0" fits the slide to the screen. */
	FIT(ZoomAction.class, keys("typed 0")),
	TOGGLE_FPS(ToggleFPSAction.class, keys("F")),
	TOGGLE_CLIP(ToggleClipAction.class, keys("C"));

	private final Class actionClass;
	private final KeyStroke[] keyStrokes;
	private final MouseKey[] mouseKeys;

	private ActionKeys(Class actionClass, KeyStroke[] keyStrokes, MouseKey... mouseKeys) {
		this.actionClass = actionClass;
		this.keyStrokes = keyStrokes;
		this.mouseKeys = mouseKeys.length > 0 ? mouseKeys : null;
	}

	private static KeyStroke[] keys(String... names) {
		KeyStroke[] strokes = new KeyStroke[names.length];
		for (int i = 0; i < names.length; i++) {
			strokes[i] = KeyStroke.getKeyStroke(names[i]);
		}
		return strokes;
	}

	/** The left button; moves and drags name no button, as MouseEventKey reads them. */
	private static MouseKey mouse(int id, int modifiersEx, int clickCount) {
		boolean moving = id == MouseEvent.MOUSE_MOVED || id == MouseEvent.MOUSE_DRAGGED;
		return new MouseEventKey(id, modifiersEx, clickCount, moving ? MouseEvent.NOBUTTON : MouseEvent.BUTTON1);
	}

	/**
	 * An XShowAction with a public constructor taking the show.
	 */
	public Class getActionClass() {
		return actionClass;
	}

	/**
	 * The XShowResources key of the action's name.
	 */
	public String getNameKey() {
		return "IDS_XSHOW_MENU_" + name();
	}

	/** Null when no key is bound. */
	public KeyStroke[] getKeyStrokes() {
		return keyStrokes;
	}

	/** Null when no mouse gesture is bound. */
	public MouseKey[] getMouseKeys() {
		return mouseKeys;
	}
}
