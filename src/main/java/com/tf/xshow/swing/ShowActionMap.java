/*
 * Builds an ActionMap from ActionKeys constants: each key's action class is created by reflection
 * with the XShow, named from resources, and stored under the key. The navigation option and the
 * experiment and debug flags decide which key groups are included. As a StateChangeListener, the
 * map refreshes each action whose required states include the new state.
 */
package com.tf.xshow.swing;

import com.tf.xshow.Log;
import com.tf.xshow.ShowState;
import com.tf.xshow.SystemFlags;
import com.tf.xshow.XShow;
import com.tf.xshow.XShowResources;
import com.tf.xshow.util.StateChangeEvent;
import com.tf.xshow.util.StateChangeListener;

import java.lang.reflect.Constructor;
import java.util.MissingResourceException;

import javax.swing.Action;
import javax.swing.ActionMap;

/**
 * <code>XShow</code> オブジェクトに対するキーアクションを
 * 管理します。
 * 
 */
public class ShowActionMap extends ActionMap implements StateChangeListener {
	private static final long serialVersionUID = 1L;
	/**
	 * Every action class must declare this public constructor taking only an XShow; a class
	 * without it is logged and left out of the map.
	 */
	private static final Class[] ARG_TYPES = { XShow.class };
	private static final ActionKeys[] COMMON_ACTIONS = {
			ActionKeys.PLAY_PAUSE, ActionKeys.END, ActionKeys.GOTO_SLIDE,
			ActionKeys.NEXT, ActionKeys.PREVIOUS,
			ActionKeys.LAST_VIEWED, 
			ActionKeys.CLICK, ActionKeys.MOUSE_OVEROUT, };
	private static final ActionKeys[] NAV_ACTIONS = {
			ActionKeys.NAVIGATE_SLIDE, 
			ActionKeys.END_BY_DOUBLE_CLICK,
	};
	private static final ActionKeys[] ZOOM_ACTIONS = {
		ActionKeys.ZOOM, ActionKeys.PAN,
		ActionKeys.FIT,
	};
	private static final ActionKeys[] TOGGLE_ACTIONS = {
			ActionKeys.TOGGLE_FPS, ActionKeys.TOGGLE_CLIP,
	};
	
	/**
	 * 共通のアクションを保持する Map を生成して返します。
	 * @param show 呼び出し元の <code>XShow</code> オブジェクト。
	 * @return アクション Map。
	 */
	public static ShowActionMap create(XShow show) {
		return createWithOptions(show, false);
	}
	
	/**
	 * オプションを指定して Map を生成して返します。
	 * 
	 * @param show 呼び出し元の <code>XShow</code> オブジェクト。
	 * @param withNavigation ナビゲーションアクションもサポートする場合は true。
	 * @return アクション Map。
	 */
	public static ShowActionMap createWithOptions(XShow show,
			boolean withNavigation) {
		// Groups are appended in this order: with navigation and debug on, the 8 common keys come
		// first, then 2 navigation keys, then 2 toggle keys, 12 in all.
		ActionKeys[] keys = concat(null, COMMON_ACTIONS);
		if (withNavigation) {
			keys = concat(keys, NAV_ACTIONS);
		}
		if (SystemFlags.experiment) {
			keys = concat(keys, ZOOM_ACTIONS);
		}
		if (SystemFlags.debug) {
			keys = concat(keys, TOGGLE_ACTIONS);
		}
		return createMap(show, keys);
	}
	
	private static ActionKeys[] concat(ActionKeys[] first, ActionKeys[] second) {
		ActionKeys[] result;
		// When one side is null the other array is returned as is, not copied; when both are null
		// the result is an empty array.
		if (first == null) {
			if (second == null) {
				result = new ActionKeys[0];
			} else {
				result = second;
			}
		} else {
			if (second == null) {
				result = first;
			} else {
				result = new ActionKeys[first.length + second.length];
				System.arraycopy(first, 0, result, 0, first.length);
				System.arraycopy(second, 0, result, first.length, second.length);
			}
		}
		return result;
	}
	
	private static ShowActionMap createMap(XShow show, ActionKeys[] keys) {
		ShowActionMap map = new ShowActionMap();
		for (ActionKeys key : keys) {
			Class clz = key.getActionClass();
			XShowAction action = null;
			try {
				Constructor cons = clz.getConstructor(ARG_TYPES);
				action = (XShowAction) cons.newInstance(show);
			} catch (Exception e) {
				Log.logError("Cannot create action: " + key, e);
			}
			if (action != null) {
				String name = null;
				try {
					// When the resource is missing, the raw name key becomes the action's NAME, so
					// the action still has a label.
					name = XShowResources.getString(key.getNameKey());
				} catch (MissingResourceException e) {
					name = key.getNameKey();
				}
				action.putValue(Action.NAME, name);
				map.put(key, action);
			}
		}
		return map;
	}
	
	public void onStateChanged(StateChangeEvent event) {
		XShow show = (XShow) event.getSource();
		ShowState state = (ShowState) event.getState();
		if (show != null && state != null) {
			Object[] keys = this.keys();
			for (int i = 0; i < keys.length; i++) {
				Action action = this.get(keys[i]);
				if (action instanceof XShowAction) {
					ShowState[] requiredStates = ((XShowAction) action).getRequiredStates();
					// getRequiredStates must not return null, or this loop throws; the break means
					// an action is refreshed at most once per event.
					for (ShowState required : requiredStates) {
						if (state.equals(required)) {
							((XShowAction) action).refresh();
							break;
						}
					}
				}
			}
		}
	}
}
