package com.tf.xshow.swing;

import com.tf.common.control.Menu;
import com.tf.common.control.MenuItem;
import com.tf.common.control.PopupMenu;
import com.tf.xshow.XShow;

import java.util.Arrays;
import java.util.List;

import javax.swing.Action;
import javax.swing.JMenuItem;

/**
 * A popup menu that groups the show commands.
 */
public class ShowMenu extends PopupMenu {

	/** Auto-generated SUID */
	private static final long serialVersionUID = 1L;

	/**
	 * A null entry marks a separator, and the order of entries is the order of the items. There is
	 * no trailing null, so the menu ends without a separator.
	 */
	private static ActionKeys[] menuLayout = { // --------------------------
	ActionKeys.NEXT, ActionKeys.PREVIOUS, ActionKeys.LAST_VIEWED, null, // 1st
																		// group
			ActionKeys.GOTO_SLIDE, ActionKeys.ZOOM, null, // 2nd group
			ActionKeys.PLAY_PAUSE, ActionKeys.END, // 3rd group
	// ---------------------------
	};

	/**
	 * Creates a new instance of the show menu.
	 * 
	 * @param actions
	 *            The action map to set the menu items.
	 */
	public ShowMenu(ShowActionMap actions) {
		buildItems(actions);
	}

	/**
	 * Creates and adds the items to this menu.
	 * 
	 * @param actions
	 *            The action map to set the menu items.
	 */
	private void buildItems(ShowActionMap actions) {
		List<ActionKeys> layout = Arrays.asList(menuLayout);

		JMenuItem item;
		for (ActionKeys key : layout) {
			if (key == null) {
				addSeparator();
				// restart adding items to the new group
			} else {
				// create and add a new item to the current group
				switch (key) {
					// GOTO_SLIDE becomes a submenu of scenes instead of a single item.
					case GOTO_SLIDE :
						item = createSceneMenu(actions.get(key));
						break;
					// ZOOM becomes a submenu of zoom levels, left out when the map has no zoom.
					case ZOOM :
						if (actions.get(key) == null) {
							continue;
						}
						item = createZoomMenu(actions.get(key));
						break;
					default :
						item = createItem(actions.get(key));
						break;
				}
				add(item);
			}
		}
	}

	/**
	 * Creates a new menu item from the given <code>action</code>.
	 */
	private static MenuItem createItem(Action action) {
		return new MenuItem(action);
	}

	/**
	 * Creates a menu of slide scenes to navigate.
	 */
	private static Menu createSceneMenu(Action action) {
		// The action under GOTO_SLIDE must be an XShowAction, or this cast throws
		// ClassCastException.
		XShow show = ((XShowAction) action).getShow();
		return new SceneListMenu(show);
	}

	/**
	 * Creates the zoom menu.
	 *
	 * @param action the zoom action to set on the menu items.
	 */
	private static Menu createZoomMenu(Action action){
		//create a zoom menu
		Menu zoomMenu = new Menu("Zoom");

		//make a 'zoom fit' menu item
		MenuItem menuItem = new MenuItem(action);
		// Command "0" is the fit-to-screen entry.
		menuItem.setActionCommand("0");
		menuItem.setText("Fit to Screen");
		zoomMenu.add(menuItem);

		//make zoom level setting items.
		double[] zoomLevels = ZoomablePanel.ZOOM_LEVELS;
		for(int i=0; i<zoomLevels.length; i++){
			menuItem = new MenuItem(action);
			// The command is the level as a decimal string and the label is a truncated percent.
			// For example, 1.5 gives "1.5" and "150%", and 0.333 gives "33%".
			menuItem.setActionCommand(String.valueOf(zoomLevels[i]));
			menuItem.setText(String.valueOf((int)(zoomLevels[i] * 100)) + "%");
			zoomMenu.add(menuItem);
		}

		return zoomMenu;
	}


}
