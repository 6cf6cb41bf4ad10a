package com.tf.xshow.swing;

import com.tf.chameleon.Scenario;
import com.tf.chameleon.Scene;
import com.tf.common.control.RadioMenuItem;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.text.TextException;
import com.tf.showviewer.text.TextHeader;
import com.tf.xshow.ShowState;
import com.tf.xshow.XShow;
import com.tf.xshow.XShowResources;
import com.tf.xshow.util.StateChangeEvent;
import com.tf.xshow.util.StateChangeListener;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.SwingUtilities;

/**
 * A menu of slide scenes for quick navigation.
 */
class SceneListMenu extends ScrollMenu implements StateChangeListener {

	/** Auto-generated SUID */
	private static final long serialVersionUID = 1L;

	/** The current showing. */
	private final XShow show;

	/**
	 * Creates a new instance of the slide scene list.
	 * 
	 * @param show
	 *            The current showing.
	 */
	SceneListMenu(XShow show) {
		super(gotoSlideAction(show));
		this.show = show;
		show.addStateChangeListener(this);
		refreshMenu();
	}

	/**
	 * {@inheritDoc}
	 */
	public void onStateChanged(StateChangeEvent event) {
		updateScene((ShowState) event.getState());
	}

	/**
	 * Calls the necessary methods to update the state of current slide scene.
	 * 
	 * @param state
	 *            The state that indicates the current slide scene.
	 */
	private void updateScene(ShowState state) {
		SwingUtilities.invokeLater(new DispatchRunnable(this, state));
	}

	/**
	 * Rebuilds the menu items and updates the current selection.
	 */
	private void refreshMenu() {
		rebuildItems();
		selectCurrent();
	}

	/**
	 * Rebuilds the items of the scene list.
	 */
	private void rebuildItems() {
		clearItems();

		Scenario scenario = show.getScenario();

		for (int i = 0; i < scenario.getSceneCount(); i++) {
			RadioMenuItem item = createSceneItem(i);
			if (item != null) {
				add(item);
			}
		}
	}

	/**
	 * Removes the items of the current menu.
	 */
	private void clearItems() {
		removeAll();
	}

	/**
	 * Selects the appropriate scene item considering the scene index of the
	 * current showing.
	 */
	private void selectCurrent() {
		int currentScene = show.getCurrentSceneIndex();
		if (currentScene < 0) {
			return;
		}

		deselectAll();
		// Scenes that are not slides have no item, so the item is found by its scene index.
		for (Component item : getMenuComponents()) {
			if (item instanceof RadioMenuItem
					&& String.valueOf(currentScene).equals(((RadioMenuItem) item).getActionCommand())) {
				((RadioMenuItem) item).setSelected(true);
			}
		}
	}

	/**
	 * Removes the current selection.
	 */
	private void deselectAll() {
		for (Component comp : getMenuComponents()) {
			if (comp instanceof RadioMenuItem) {
				((RadioMenuItem) comp).setSelected(false);
			}
		}
	}

	/**
	 * Creates a menu item related to the slide scene corresponding to the given
	 * <code>sceneIdx</code> index.
	 * 
	 * @param sceneIdx
	 *            The index of the slide scene.
	 * @return The new menu item related to the scene slide.
	 */
	private RadioMenuItem createSceneItem(int sceneIdx) {
		// create a new element based on the scene slide
		RadioMenuItem sceneItem = null;
		Scene scene = show.getScenario().getScene(sceneIdx);
		if (scene instanceof Slide) {
			sceneItem = new RadioMenuItem(gotoSlideAction(show));
			sceneItem.setActionCommand(String.valueOf(sceneIdx));
			sceneItem.setText(sceneLabel((Slide) scene, sceneIdx + 1));
		}
		return sceneItem;
	}

	/**
	 * Gets the title of the slide scene.
	 * 
	 * @param slide
	 *            The slide scene.
	 * @param sceneId
	 *            The page number of the slide scene.
	 * @return The label of the slide scene.
	 */
	private static String sceneLabel(Slide slide, int sceneId) {
		StringBuilder builder = new StringBuilder();

		// get the scene title depending on its content
		String content = sceneTitle(slide);
		String title;
		if (content == null || content.length() < 1) {
			String defaultTitle = XShowResources.getString("IDS_XSHOW_COMMON_SLIDE");
			title = defaultTitle + " " + sceneId;
		} else {
			title = content.length() > 30 ? content.substring(0, 30) : content;
			title = title.replaceAll("[\n\t\r\u000B]", " ");
		}

		// check if the slide scene is hidden
		boolean isHidden = !slide.isVisible();
		if (isHidden) {
			builder.append("(");
		}

		// scene id
		builder.append(sceneId);

		// close the parenthesis if it is hidden
		if (isHidden) {
			builder.append(")");
		}

		// scene label
		builder.append(" ").append(title);

		return builder.toString();
	}

	/**
	 * Extracts the title of the given scene slide.
	 * 
	 * @param slide
	 *            The scene slide whose title is going to be extracted.
	 * @return The title of the scene slide or <code>null</code> if all
	 *         extraction trials fails.
	 */
	private static String sceneTitle(Slide slide) {
		String title = null;

		// get the first text header
		TextHeader titleHeader = slide.getTextHeader(0);
		if (titleHeader != null) {
			// get the full range to fetch all the title content
			try {
				title = titleHeader.getText(0, titleHeader.getLength());
			} catch (TextException e) {
				e.printStackTrace();
			}
		}

		return title;
	}

	/**
	 * Gets the action associated to go to the specified slide scene.
	 * 
	 * @param show
	 *            The current showing.
	 * @return The action to go to the specified slide scene.
	 */
	private static Action gotoSlideAction(XShow show) {
		return show.getActionMap().get(ActionKeys.GOTO_SLIDE);
	}

	// accessors used by the helper classes of this menu

	static void refreshMenu(SceneListMenu menu) {
		menu.refreshMenu();
	}

	static void selectCurrent(SceneListMenu menu) {
		menu.selectCurrent();
	}

}
