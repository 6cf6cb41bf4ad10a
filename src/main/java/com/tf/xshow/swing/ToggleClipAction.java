package com.tf.xshow.swing;

import com.tf.xshow.XShow;

import java.awt.event.ActionEvent;

/**
 * Switches the clipping of the slide to its bounds on the screen on or off.
 */
public class ToggleClipAction extends XShowAction {
	private static final long serialVersionUID = 1L;

	public ToggleClipAction(XShow show) {
		super(show);
	}

	public void actionPerformed(ActionEvent e) {
		getScreen().setClipped(!getScreen().isClipped());
	}
}
