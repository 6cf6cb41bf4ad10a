package com.tf.xshow.app;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * The application commands. AppInputMap binds each key stroke to its constant and AppActionMap
 * registers the constant's action under it, so both maps meet on these values.
 */
public enum AppKey {
	PLAY(SaveAction.class, "Play", KeyEvent.VK_P),
	OPEN(CloseAction.class, "Open...", KeyEvent.VK_O),
	OPEN_URL(ReopenAction.class, "Open URL...", KeyEvent.VK_U),
	TIMEGRAPH(RefreshAction.class, "Timegraph", KeyEvent.VK_T),
	FULL_SCREEN(PlayPauseAction.class, "Full Screen", KeyEvent.VK_F);

	private final Class actionClass;
	private final String displayName;
	private final int keyCode;

	private AppKey(Class actionClass, String displayName, int keyCode) {
		this.actionClass = actionClass;
		this.displayName = displayName;
		this.keyCode = keyCode;
	}

	/**
	 * An AppAction with a public constructor taking the AppController.
	 */
	public Class getActionClass() {
		return actionClass;
	}

	public String getDisplayName() {
		return displayName;
	}

	/**
	 * The command's key together with the platform's menu shortcut mask.
	 */
	public KeyStroke getKeyStroke(int menuMask) {
		return KeyStroke.getKeyStroke(keyCode, menuMask);
	}
}
