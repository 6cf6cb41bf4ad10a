/*
 * Recomputes the curtain's centered thumbnail bounds on every resize by calling layoutImage, which
 * also repaints the panel.
 */
package com.tf.xshow.app;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class CurtainResizeListener extends ComponentAdapter {
	final CurtainPanel panel;

	private CurtainResizeListener(final CurtainPanel panel) {
		this.panel = panel;
	}

	@Override
	public void componentResized(final ComponentEvent event) {
		panel.layoutImage();
	}

	/**
	 * Package-private entry point; the marker argument is ignored.
	 */
	CurtainResizeListener(final CurtainPanel panel, final AccessMarker marker) {
		this(panel);
	}
}
