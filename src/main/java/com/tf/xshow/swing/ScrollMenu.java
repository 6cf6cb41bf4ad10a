package com.tf.xshow.swing;

import com.tf.common.control.Menu;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JMenuItem;
import javax.swing.JScrollBar;
import javax.swing.JViewport;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * A scrollable menu that can be used as sub-menu of a popup menu like
 * {@link Menu}.
 */
public class ScrollMenu extends Menu {

	/** Auto-generated SVUID */
	private static final long serialVersionUID = 1L;

	/**
	 * Option for a plain menu without arrow buttons; its scroll bar is shown
	 * when needed.
	 */
	public static final int MODE_PLAIN = 0;

	/** Option for a menu scrolled by arrow buttons. Default option. */
	public static final int MODE_SCROLLABLE = 1;
	/** Default scroll mode. */
	private static final int DEFAULT_MODE = MODE_SCROLLABLE;

	/** Wraps the scroll pane and the arrow buttons. */
	private MenuPanel wrapPanel;
	/** Contains the menu items and separators. */
	private MenuPanel itemPanel;
	/** Displays only the visible part of the menu. */
	private MenuScrollPane scrollPane;
	/** The button to scroll up. */
	private AbstractButton upButton;
	/** The button to scroll down. */
	private AbstractButton downButton;
	/** Pixel step to scroll each time. */
	private int scrollStep = 20;

	/**
	 * Creates a new instance of this class.
	 */
	public ScrollMenu() {
		// The default mode is MODE_SCROLLABLE, so this menu gets arrow buttons and wheel
		// scrolling.
		buildUi(DEFAULT_MODE);
	}

	/**
	 * Creates a new instance of this class with its text set to the given
	 * <code>text</code> string.
	 * 
	 * @param text
	 */
	public ScrollMenu(String text) {
		super(text);
		buildUi(DEFAULT_MODE);
	}

	/**
	 * Creates a new instance of this class whose properties are taken from the
	 * <code>Action</code> supplied.
	 * 
	 * @param a
	 */
	public ScrollMenu(Action a) {
		super(a);
		buildUi(DEFAULT_MODE);
	}

	/**
	 * Creates a new instance of this class with text and as a nonfloating menu
	 * if <code>tearOff</code> is false.
	 * 
	 * @param text
	 * @param tearOff
	 */
	public ScrollMenu(String text, boolean tearOff) {
		super(text, tearOff);
		buildUi(DEFAULT_MODE);
	}

	/**
	 * Creates a new instance of this class with the given scroll mode.
	 * 
	 * @param mode
	 *            The scroll mode.
	 */
	public ScrollMenu(int mode) {
		buildUi(mode);
	}

	/**
	 * Creates the UI of this composite menu.
	 * 
	 * @param mode
	 *            The scroll mode.
	 */
	private void buildUi(int mode) {
		// In plain mode the scroll bar appears when the items overflow. In scrollable mode the bar
		// is never shown, but scrollBy still moves its value. A mode that is neither constant gets
		// no bar and no buttons.
		int vscrollPolicy = mode == MODE_PLAIN ? ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED
				: ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER;

		// contains the menu items
		itemPanel = new MenuPanel();
		// Items are stacked top to bottom, so the view height is the sum of the item heights.
		itemPanel.setLayout(new BoxLayout(itemPanel, BoxLayout.Y_AXIS));
		// displays only the visible part of the menu
		scrollPane = new MenuScrollPane();
		scrollPane.setBorder(BorderFactory.createEmptyBorder());
		scrollPane
				.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setVerticalScrollBarPolicy(vscrollPolicy);
		scrollPane.setViewportView(itemPanel);
		// contains the components
		wrapPanel = new MenuPanel();
		wrapPanel.setBorder(BorderFactory.createEmptyBorder());
		wrapPanel.setLayout(new BorderLayout());
		// Outside this mode upButton and downButton stay null, and updateArrowVisibility checks
		// for that.
		if (mode == MODE_SCROLLABLE) {
			// only scrollable menu needs buttons to scroll
			createArrowButtons();
			wrapPanel.add(upButton, BorderLayout.NORTH);
			wrapPanel.add(downButton, BorderLayout.SOUTH);
			scrollPane.addMouseWheelListener(new MouseWheelHandler(this, null));
		}
		wrapPanel.add(scrollPane, BorderLayout.CENTER);

		// This must call super.add, because add(Component) is overridden to put components into
		// itemPanel. A plain add would nest wrapPanel inside its own viewport.
		super.add(wrapPanel);
		installPopupListener();
	}

	/**
	 * Creates the arrow buttons that scrolls the menu.
	 */
	private void createArrowButtons() {
		ScrollAction up = new ScrollAction(this, false);
		ScrollAction down = new ScrollAction(this, true);
		// One listener instance is shared by both buttons.
		AutoRepeatListener listener = new AutoRepeatListener(this, null);
		Border empty = BorderFactory.createEmptyBorder();

		upButton = new BasicArrowButton(SwingConstants.NORTH);
		upButton.setRolloverEnabled(true);
		upButton.setBorder(empty);
		upButton.setAction(up);
		upButton.addMouseListener(listener);
		// Buttons start hidden. updateArrowVisibility shows them once there is something to scroll
		// to, and afterwards only enables or disables them.
		upButton.setVisible(false);

		downButton = new BasicArrowButton(SwingConstants.SOUTH);
		downButton.setRolloverEnabled(true);
		downButton.setBorder(empty);
		downButton.setAction(down);
		downButton.addMouseListener(listener);
		downButton.setVisible(false);
	}

	/**
	 * Installs the listener necessary to enhance the popup menu to scroll
	 * through all the items.
	 */
	private void installPopupListener() {
		getPopupMenu().addPopupMenuListener(new PopupMenuRefresher(this, null));
	}

	/**
	 * Simulates the selection of the scroll pane in order to make menu scroll
	 * properly.
	 */
	private void selectScrollPath() {
		// get the current selection path
		MenuSelectionManager msm = MenuSelectionManager.defaultManager();
		MenuElement[] path = msm.getSelectedPath();
		// prepare a new selection path which includes the scrollPane
		int length = path.length;
		// The path is extended by three elements, outer to inner, so the selection manager routes
		// key and mouse events through the scroll pane, its viewport and the item panel.
		MenuElement[] newPath = new MenuElement[length + 3];
		System.arraycopy(path, 0, newPath, 0, length);
		newPath[length] = scrollPane;
		// This cast holds only while MenuScrollPane.createViewport returns a MenuViewport.
		newPath[length + 1] = (MenuElement) scrollPane.getViewport();
		newPath[length + 2] = itemPanel;
		// set the new selection path
		msm.setSelectedPath(newPath);
	}

	/**
	 * Updates the size of the composite menu. It needs to be updated every time
	 * different subcomponents are added.
	 */
	private void updateSize() {
		// The size is capped to the screen minus the popup insets. For example, a screen height of
		// 1080 with insets top+bottom of 4 and items wanting 1500 gives 1076; items wanting 300
		// keep 300.
		Dimension scr = getScreenSize();
		Dimension pref = itemPanel.getPreferredSize();
		Insets insets = getPopupMenu().getInsets();

		// make sure it fits in the screen
		int hmax = insets.left + insets.right;
		int vmax = insets.top + insets.bottom;
		hmax = scr.width - hmax;
		vmax = scr.height - vmax;
		int width = Math.min(pref.width, hmax);
		int height = Math.min(pref.height, vmax);
		Dimension newSize = new Dimension(width, height);

		// The scroll pane and the wrapper get the same capped size.
		scrollPane.setPreferredSize(newSize);
		wrapPanel.setPreferredSize(newSize);
	}

	/**
	 * Updates the arrow buttons that indicate that more menu items can be
	 * displayed.
	 */
	private void updateArrowVisibility() {
		JViewport viewport = scrollPane.getViewport();
		Dimension total = viewport.getViewSize();
		Rectangle portion = viewport.getViewRect();

		// Before the first layout the view rect is empty, so the preferred size is used instead.
		// Otherwise the down arrow would stay off on first show.
		if (portion.isEmpty()) {
			portion.setSize(scrollPane.getPreferredSize());
		}
		if (upButton != null) {
			// Up is enabled only after scrolling past the top.
			boolean visible = portion.y > 0;
			// A button is shown once and never hidden again here; only its enabled state follows
			// the position.
			if (visible && !upButton.isVisible()) {
				upButton.setVisible(true);
			}
			upButton.setEnabled(visible);
		}
		if (downButton != null) {
			// For example, y=40 and height=300 against a total of 500 gives 340 < 500, so down is
			// enabled.
			boolean visible = portion.y + portion.height < total.height;
			if (visible && !downButton.isVisible()) {
				downButton.setVisible(true);
			}
			downButton.setEnabled(visible);
		}
	}

	/**
	 * Gets the screen size of the system.
	 * 
	 * @return The screen size of the system.
	 */
	private Dimension getScreenSize() {
		return Toolkit.getDefaultToolkit().getScreenSize();
	}

	/**
	 * Scroll the menu one step.
	 * 
	 * @param down
	 *            Indicates whether the menu should scroll upwards (false) or
	 *            downwards (true).
	 */
	private void scroll(boolean down) {
		// The step is scrollStep pixels, 20 unless changed.
		scrollBy(down, scrollStep);
	}

	/**
	 * Scrolls the menu using the given pixel amount.
	 * 
	 * @param down
	 *            Indicates whether the menu should scroll upwards (false) or
	 *            downwards (true).
	 * @param amount
	 *            The number of pixels to scroll.
	 */
	private void scrollBy(boolean down, int amount) {
		// get the vertical scroll bar
		JScrollBar vbar = scrollPane.getVerticalScrollBar();
		// scroll the menu
		int value = vbar.getValue() + (down ? amount : -amount);
		// JScrollBar clamps the value to its range, so stepping past either end stops at the
		// limit.
		vbar.setValue(value);

		// update the buttons that indicate more menu items can be displayed
		updateArrowVisibility();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getMenuComponentCount() {
		// Menu-component queries see only itemPanel, so indexes match the items added, without the
		// wrapper or buttons.
		return itemPanel.getComponentCount();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Component getMenuComponent(int n) {
		return itemPanel.getComponent(n);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Component[] getMenuComponents() {
		return itemPanel.getComponents();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public JMenuItem add(JMenuItem item) {
		// Items go into itemPanel, not directly into the popup.
		itemPanel.add(item);
		return item;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Component add(Component c) {
		return itemPanel.add(c);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Component add(Component c, int index) {
		return itemPanel.add(c, index);
	}

	/**
	 * This method is not supported by {@link ScrollMenu}.
	 */
	@Override
	public JMenuItem add(String text) {
		// Callers must build the JMenuItem themselves and use add(JMenuItem).
		throw new UnsupportedOperationException();
	}

	/**
	 * This method is not supported by {@link ScrollMenu}.
	 */
	@Override
	public JMenuItem add(Action a) {
		throw new UnsupportedOperationException();
	}

	/**
	 * This method is not supported by {@link ScrollMenu}.
	 */
	@Override
	public void addSeparator() {
		throw new UnsupportedOperationException();
	}

	/**
	 * This method is not supported by {@link ScrollMenu}.
	 */
	@Override
	public void insert(String text, int pos) {
		throw new UnsupportedOperationException();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public JMenuItem insert(JMenuItem item, int pos) {
		// The cast holds because add returns the component it was given.
		return (JMenuItem) itemPanel.add(item, pos);
	}

	/**
	 * This method is not supported by {@link ScrollMenu}.
	 */
	@Override
	public JMenuItem insert(Action a, int pos) {
		throw new UnsupportedOperationException();
	}

	/**
	 * This method is not supported by {@link ScrollMenu}.
	 */
	@Override
	public void insertSeparator(int index) {
		throw new UnsupportedOperationException();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void remove(JMenuItem item) {
		itemPanel.remove(item);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void remove(int pos) {
		itemPanel.remove(pos);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void remove(Component c) {
		itemPanel.remove(c);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void removeAll() {
		// Only the items are cleared; the wrapper, scroll pane and buttons stay.
		itemPanel.removeAll();
	}

	// accessors used by the helper classes of this menu

	static void scroll(ScrollMenu menu, boolean down) {
		menu.scroll(down);
	}

	static MenuScrollPane scrollPaneOf(ScrollMenu menu) {
		return menu.scrollPane;
	}

	static void scrollBy(ScrollMenu menu, boolean down, int amount) {
		menu.scrollBy(down, amount);
	}

	static void selectScrollPath(ScrollMenu menu) {
		menu.selectScrollPath();
	}

	static void updateSize(ScrollMenu menu) {
		menu.updateSize();
	}

	static void updateArrowVisibility(ScrollMenu menu) {
		menu.updateArrowVisibility();
	}

}
