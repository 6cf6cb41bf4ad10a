/*
 * Changes the screen's zoom from an action event. A MouseEvent source zooms by vertical drag
 * distance, a positive numeric command zooms to that level, zero or less fits the window, and the
 * symbols step through ZoomablePanel.ZOOM_LEVELS, fit, or reset to 1. Each zoom keeps one point
 * fixed on screen by moving the origin: the drag start, or the screen center.
 */
package com.tf.xshow.swing;

import com.tf.chameleon.swing.DragState;
import com.tf.xshow.XShow;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.Arrays;

/**
 * An action to zoom the screen.
 *
 */
public class ZoomAction extends XShowAction {
	private static final long serialVersionUID = 1L;
	
	private static final double WHEEL_ZOOM_STEP = 0.02;

	public ZoomAction(XShow show) {
		super(show);
	}

	public void actionPerformed(ActionEvent e) {
		Object src = e.getSource();
		if (src instanceof MouseEvent) {
			zoomAtPoint(((MouseEvent) src).getPoint());
		} else {
			String cmd = e.getActionCommand();
			try {
				double level = Double.parseDouble(cmd);
				if (level > 0.) {
					zoomTo(level);
				} else {
					fitToWindow();
				}
			} catch (NumberFormatException ex) {
				zoomByCommand(cmd);
			}
		}
	}

	private void zoomAtPoint(Point pt) {
		DragState drag = getScreen().getDragState();
		Point start = drag.getStartPoint();
		// Dragging upward zooms in: 50 pixels above the start at a start zoom of 1.0 gives 1.0 +
		// 50 * 0.02 = 2.0.
		double level = drag.getStartZoom() + (start.getY() - pt.getY()) * WHEEL_ZOOM_STEP;
		zoomAt(level, start);
	}

	private void zoomByCommand(String cmd) {
		if ("+".equals(cmd) || "=".equals(cmd)) {
			int index = currentPresetIndex();
			if (index < 0) {
				// Zoom 1.5 is not a preset: binarySearch gives -5, index becomes 3, so "+" picks index
				// 4, 2.0.
				index = -index - 2;
			}
			zoomToPreset(index + 1);
		} else if ("-".equals(cmd) || "_".equals(cmd)) {
			int index = currentPresetIndex();
			if (index < 0) {
				// insertion point, so that the next smaller preset is chosen
				index = -index - 1;
			}
			// At zoom 1.5 the insertion point is 4, so "-" picks index 3, which is 1.0; an exact
			// preset match steps one preset down.
			zoomToPreset(index - 1);
		} else if ("*".equals(cmd)) {
			fitToWindow();
		} else if ("/".equals(cmd)) {
			zoomTo(1.);
		}
	}

	private void zoomToPreset(int index) {
		// Clamping keeps steps past either end at 0.25 or 8.0.
		index = Math.max(0, Math.min(index, ZoomablePanel.ZOOM_LEVELS.length - 1));
		zoomTo(ZoomablePanel.ZOOM_LEVELS[index]);
	}

	private void zoomTo(double level) {
		Dimension d = getScreen().getSize();
		double w = d.getWidth() / 2;
		double h = d.getHeight() / 2;
		zoomAt(level, new Point((int) w, (int) h));
	}

	private void zoomAt(double level, Point pt) {
		ZoomablePanel screen = getScreen();
		double oldZoom = screen.getZoom();
		Point2D origin = screen.getOrigin();
		screen.setZoom(level);
		if (pt != null) {
			double ratio = screen.getZoom() / oldZoom;
			double cx = pt.getX();
			double cy = pt.getY();
			double px = origin.getX();
			double py = origin.getY();
			// Moves the origin so pt keeps its screen position: at a ratio of 2, with the origin
			// at 0 and pt at 100, px becomes 100 - 200 = -100. The ratio uses the zoom after
			// setZoom clamps it.
			px += cx - (px + ratio * (cx - px));
			py += cy - (py + ratio * (cy - py));
			screen.setOrigin(px, py);
		}
	}

	private void fitToWindow() {
		getScreen().fit();
	}

	private int currentPresetIndex() {
		return Arrays.binarySearch(ZoomablePanel.ZOOM_LEVELS, getScreen().getZoom());
	}

}
