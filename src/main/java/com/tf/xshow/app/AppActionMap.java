/*
 * Builds an action map with one action per AppKey value, each created reflectively from the key's
 * action class, bound to the given controller and named with the key's display name.
 */
package com.tf.xshow.app;

import java.lang.reflect.Constructor;

import javax.swing.Action;
import javax.swing.ActionMap;

/**
 * The ActionMap class for the display.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class AppActionMap extends ActionMap {
	private static final long serialVersionUID = 1L;

	@SuppressWarnings("serial")
	public static AppActionMap create(AppController app) {
		AppActionMap actionMap = new AppActionMap();

		for (AppKey commandType : AppKey.values()) {
			Class actionClass = commandType.getActionClass();
			try {
				// The class needs a public constructor taking AppController and must be an
				// AppAction; if lookup, construction or the cast fails, the exception is dropped
				// and that key gets no entry.
				Constructor constructor = actionClass.getConstructor(AppController.class);
				AppAction instance = (AppAction)constructor.newInstance(app);
				instance.putValue(Action.NAME, commandType.getDisplayName());
				actionMap.put(commandType, instance);
			} catch (Exception e) {

			}
		}

		return actionMap;
	}
}
