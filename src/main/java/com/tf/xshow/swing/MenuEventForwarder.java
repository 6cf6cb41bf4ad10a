/*
 * Converts plain AWT key and mouse events into Swing menu events that carry the MenuElement
 * children of one container, then routes them by event ID to the matching MenuKeyListener or
 * MenuDragMouseListener method. Callers use the package-level statics: elementsOf gathers the
 * elements, and forwardKey or forwardMouse builds and dispatches the menu event. The listener
 * methods in this class have empty bodies. The only state is the dragging flag, which decides
 * whether a mouse release is passed on.
 */
package com.tf.xshow.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.event.MenuDragMouseEvent;
import javax.swing.event.MenuDragMouseListener;
import javax.swing.event.MenuKeyEvent;
import javax.swing.event.MenuKeyListener;

/**
 * 実装の簡略化のために、 Mouse/KeyEvent -> MenuDragMouse/MenuKeyEvent
 * が必要である。 この実装がメニューの Mouse/KeyListener のサポートできるようになる。
 *
 * public <code>MenuElement</code> の配列を渡すことでメニューの
 * <code>(MenuKey|MenuDragMouse)(Listener|Event)</code> を
 * 発生させる。
 */
class MenuEventForwarder implements MenuKeyListener, MenuDragMouseListener {
	/**
	 * The direct children of this container are scanned again on every elementsOf call, so the
	 * array reflects children added or removed since the last call.
	 */
	private final Container container;
	/**
	 * Set by a drag and cleared by enter or exit, so a release is passed on only after a drag
	 * since the pointer last entered or left.
	 */
	private boolean dragging = false;

	private MenuEventForwarder(Container container) {
		this.container = container;
	}

	/**
	 * <code>MenuElement</code> の配列を作る。
	 */
	private MenuElement[] getMenuElements() {
		// 引数のメニューの子要素から MenuElument を配列を作成。
		List list = new ArrayList(container.getComponentCount());
		// Keeps only direct children that implement MenuElement, in component order; other
		// components are dropped, and an empty container yields a zero-length array.
		Component components[] = container.getComponents();
		for (int i = 0; i < components.length; i++) {
			if (components[i] instanceof MenuElement) {
				list.add(components[i]);
			}
		}
		return (MenuElement[]) list.toArray(new MenuElement[list.size()]);
	}

	/**
	 * KeyEvent --> MenuKeyEvent への転送を行う。
	 */
	private void forwardKeyEvent(KeyEvent keyEvent, MenuElement elements[], MenuSelectionManager msm) {
		// Copies the ID, time, modifiers, key code and character of the key event, so dispatchKey
		// can route on the original KEY_TYPED, KEY_PRESSED or KEY_RELEASED ID.
		MenuKeyEvent menuKeyEvent = new MenuKeyEvent(keyEvent.getComponent(), 
				keyEvent.getID(), keyEvent.getWhen(), keyEvent.getModifiers(),
				keyEvent.getKeyCode(), keyEvent.getKeyChar(), elements, msm);
		dispatchKey(menuKeyEvent);
		// Consumption is copied back, so a listener that consumes the menu event also stops
		// further processing of the original key event.
		if (menuKeyEvent.isConsumed()) {
			keyEvent.consume();
		}
	}

	/**
	 * MouseEvent --> MenuDragMouseEvent への転送を行う。
	 */
	private void forwardMouseEvent(MouseEvent mouseEvent, MenuElement elements[], MenuSelectionManager msm) {
		// The coordinates stay relative to the component that received the mouse event, and the
		// original event is not consumed here.
		MenuDragMouseEvent menuDragMouseEvent = new MenuDragMouseEvent(mouseEvent.getComponent(), mouseEvent.getID(),
				mouseEvent.getWhen(), mouseEvent.getModifiers(), mouseEvent.getX(), mouseEvent.getY(), mouseEvent
						.getClickCount(), mouseEvent.isPopupTrigger(), elements, msm);
		dispatchDrag(menuDragMouseEvent);
	}

	/**
	 * <code>MenuKeyEvent</code> の Listener の dispatch を行う。
	 * <ul>
	 * <li>{@link #menuKeyTyped(MenuKeyEvent)}
	 * <li>{@link #menuKeyPressed(MenuKeyEvent)}
	 * <li>{@link #menuKeyReleased(MenuKeyEvent)}
	 * </ul>
	 */
	public void dispatchKey(MenuKeyEvent menuKeyEvent) {
		// Any ID other than the three key IDs matches no case and is ignored.
		switch (menuKeyEvent.getID()) {
		case KeyEvent.KEY_TYPED:
			menuKeyTyped(menuKeyEvent);
			break;
		case KeyEvent.KEY_PRESSED:
			menuKeyPressed(menuKeyEvent);
			break;
		case KeyEvent.KEY_RELEASED:
			menuKeyReleased(menuKeyEvent);
			break;
		}
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.event.MenuKeyListener#menuKeyTyped(javax.swing.event.MenuKeyEvent)
	 */
	public void menuKeyTyped(MenuKeyEvent e) {
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.MenuKeyListener#menuKeyPressed(javax.swing.event.MenuKeyEvent)
	 */
	public void menuKeyPressed(MenuKeyEvent e) {
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.MenuKeyListener#menuKeyReleased(javax.swing.event.MenuKeyEvent)
	 */
	public void menuKeyReleased(MenuKeyEvent e) {
	}

	/**
	 * <code>MenuDragMouseEvent</code> の Listener の dispatch を行う。
	 * <ul>
	 * <li>{@link #menuDragMouseEntered(MenuDragMouseEvent)}
	 * <li>{@link #menuDragMouseDragged(MenuDragMouseEvent)}
	 * <li>{@link #menuDragMouseExited(MenuDragMouseEvent)}
	 * <li>{@link #menuDragMouseReleased(MenuDragMouseEvent)}
	 * </ul>
	 */
	public void dispatchDrag(MenuDragMouseEvent menuDragMouseEvent) {
		// MOUSE_PRESSED, MOUSE_CLICKED, MOUSE_MOVED and other IDs match no case and are dropped.
		switch (menuDragMouseEvent.getID()) {
		// Drag (マウス移動 press) and drop (release) support だけ
		case MouseEvent.MOUSE_DRAGGED:
			dragging = true;
			menuDragMouseDragged(menuDragMouseEvent);
			break;
		case MouseEvent.MOUSE_RELEASED:
			// A release with no drag before it, such as a plain click, is ignored; dragging stays
			// set after a release until the next enter or exit.
			if (dragging) {
				menuDragMouseReleased(menuDragMouseEvent);
			}
			break;
		// Entering or leaving starts a new gesture, so an earlier drag no longer allows a later
		// release through.
		case MouseEvent.MOUSE_ENTERED:
			dragging = false;
			menuDragMouseEntered(menuDragMouseEvent);
			break;
		case MouseEvent.MOUSE_EXITED:
			dragging = false;
			menuDragMouseExited(menuDragMouseEvent);
			break;
		}

	}

	/* (non-Javadoc)
	 * @see javax.swing.event.MenuDragMouseListener#menuDragMouseEntered(javax.swing.event.MenuDragMouseEvent)
	 */
	public void menuDragMouseEntered(MenuDragMouseEvent e) {
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.MenuDragMouseListener#menuDragMouseExited(javax.swing.event.MenuDragMouseEvent)
	 */
	public void menuDragMouseExited(MenuDragMouseEvent e) {
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.MenuDragMouseListener#menuDragMouseDragged(javax.swing.event.MenuDragMouseEvent)
	 */
	public void menuDragMouseDragged(MenuDragMouseEvent e) {
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.MenuDragMouseListener#menuDragMouseReleased(javax.swing.event.MenuDragMouseEvent)
	 */
	public void menuDragMouseReleased(MenuDragMouseEvent e) {
	}

	MenuEventForwarder(Container container, AccessTag tag) {
		this(container);
	}

	/**
	 * These statics take the forwarder as an argument and call its private methods. The element
	 * array and MenuSelectionManager are stored unchanged in the new event.
	 */
	static MenuElement[] elementsOf(MenuEventForwarder menuEventForwarder) {
		return menuEventForwarder.getMenuElements();
	}

	static void forwardKey(MenuEventForwarder menuEventForwarder, KeyEvent keyEvent, MenuElement menuElements[],
			MenuSelectionManager menuSelectionManager) {
		menuEventForwarder.forwardKeyEvent(keyEvent, menuElements, menuSelectionManager);
	}

	static void forwardMouse(MenuEventForwarder menuEventForwarder, MouseEvent mouseEvent, MenuElement menuElements[],
			MenuSelectionManager menuSelectionManager) {
		menuEventForwarder.forwardMouseEvent(mouseEvent, menuElements, menuSelectionManager);
	}

}
