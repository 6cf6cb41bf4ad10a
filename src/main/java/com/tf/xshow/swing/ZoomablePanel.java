/*
 * A ScreenPanel whose zoom is clamped to 0.25 through 8.0 and which hosts child components placed
 * in model coordinates. Each child's model rectangle is kept in a map and converted to pixel
 * bounds through the current transform. Each child gets a ScreenMouseForwarder so its mouse events
 * reach the panel, and is made unfocusable, while the panel itself takes focus. Setting a model or
 * resetting children first removes all hosted components.
 */
package com.tf.xshow.swing;

import com.tf.chameleon.ShowModel;
import com.tf.chameleon.swing.ScreenPanel;
import com.tf.common.swing.MouseInputMap;
import com.tf.xshow.XShow;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A panel that can be zoomed in or out.
 *
 */
public class ZoomablePanel extends ScreenPanel {
	private static final long serialVersionUID = 1L;
	
	static final double MIN_ZOOM = 0.25;
	static final double MAX_ZOOM = 8.0;
	/**
	 * These levels must stay in ascending order, because ZoomAction binary-searches them to step
	 * between presets.
	 */
	static final double ZOOM_LEVELS[] = { MIN_ZOOM, 0.5, 0.75, 1.0, 2.0, 4.0, MAX_ZOOM };

	/**
	 * Maps each hosted component to its rectangle in model space; layoutComponents reapplies these
	 * rectangles under the current transform.
	 */
	private final Map componentBounds = new HashMap(2);
	private final ScreenMouseForwarder mouseForwarder = new ScreenMouseForwarder(this);
	
	public ZoomablePanel(XShow show) {
		super(show);
	}
	
	/**
	 * 初期化してフォーカス可能にする。
	 */
	@Override
	protected void init() {
		super.init();
		setFocusable(true);
	}
	
	/**
	 * コンポーネントをクリアしてからリセットする。
	 */
	@Override
	public void resetChildren() {
		clearComponents();
		super.resetChildren();
	}

	/**
	 * コンポーネントをクリアしてから model を設定する。
	 * @param model
	 */
	@Override
	public void setModel(ShowModel model) {
		clearComponents();
		super.setModel(model);
	}
	
	/**
	 * 仕様範囲（MIN_ZOOM, MAX_ZOOM）以外のオーダーを設定しようとしたら
	 * 範囲内に収まるように調整してセットする。
	 */
    @Override
    public void setZoom(double value) {
    		// 変更範囲幅以外は範囲内に収める（範囲調整）指定（MAX_ZOOM/MIN_ZOOM)
        double limitedZoom = Math.max(MIN_ZOOM, Math.min(value, MAX_ZOOM));
        super.setZoom(limitedZoom);
    }
	
	/**
	 * コンポーネントを指定位置で設定する。
	 * @param c
	 * @param bounds
	 */
	public void addComponent(Component c, Rectangle bounds) {
		c.addMouseListener(mouseForwarder);
		c.addMouseMotionListener(mouseForwarder);
		c.setFocusable(false);
		componentBounds.put(c, bounds);
		super.add(c);
		layoutComponent(c, bounds);
	}
	
	public void removeComponent(Component c) {
		c.removeMouseListener(mouseForwarder);
		c.removeMouseMotionListener(mouseForwarder);
		super.remove(c);
		componentBounds.remove(c);
	}
	
	//---- Clear all components
	private void clearComponents() {
		Iterator it = componentBounds.keySet().iterator();
		while (it.hasNext()) {
			Component c = (Component) it.next();
			c.removeMouseListener(mouseForwarder);
			c.removeMouseMotionListener(mouseForwarder);
			// super.remove leaves the map untouched while its key set is being iterated; the map
			// is cleared only after the loop.
			super.remove(c);
		}
		componentBounds.clear();
	}

	// コンポーネント（スライド表示枠）を位置／サイズ設定する。
	private void layoutComponent(Component comp, Rectangle rect) {
		AffineTransform at = getTransform();
		// 矩形の左上と右下の2点を変換する
		double[] oPts = new double[] { rect.getX(), rect.getY(),
				rect.getMaxX(), rect.getMaxY() };
		double[] sPts = new double[oPts.length];
		// Transforms both corners, 2 point pairs. Under a scale of 2, the rectangle (10, 10, 20,
		// 5) becomes bounds (20, 20, 40, 10).
		at.transform(oPts, 0, sPts, 0, oPts.length / 2);
		// 座標変換が適用されているかもしれないので四捨五入して整数でセット
		comp.setBounds((int) Math.round(sPts[0]), (int) Math.round(sPts[1]),
				(int) Math.round(sPts[2] - sPts[0]), (int) Math.round(sPts[3] - sPts[1]));
	}
	
	/**
	 * 画面を再レイアウトする。
	 */
	protected void layoutComponents() {
		Iterator it = componentBounds.keySet().iterator();
		while (it.hasNext()) {
			Component c = (Component) it.next();
			layoutComponent(c, (Rectangle) componentBounds.get(c));
		}
	}
	
	public void addListener(MouseInputMap listener) {
		addMouseListener(listener);
		addMouseMotionListener(listener);
	}
	
	public void removeListener(MouseInputMap listener) {
		removeMouseListener(listener);
		removeMouseMotionListener(listener);
	}
	
	/**
	 * These statics let ScreenMouseForwarder pass child mouse events to the panel's protected
	 * processing methods, so listeners added with addListener see them too.
	 */
	static void forwardMouseEvent(ZoomablePanel panel, MouseEvent e) {
		panel.processMouseEvent(e);
	}
	
	static void forwardMouseMotionEvent(ZoomablePanel panel, MouseEvent e) {
		panel.processMouseMotionEvent(e);
	}

}
