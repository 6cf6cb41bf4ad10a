package com.tf.xshow.swing;

import com.tf.chameleon.swing.FPSDisplay;
import com.tf.xshow.XShow;

import java.awt.Color;
import java.awt.event.ActionEvent;

/**
 * Shows or hides the frame rate display in the top left corner of the screen.
 */
public class ToggleFPSAction extends XShowAction {
	private static final long serialVersionUID = 1L;

	public ToggleFPSAction(XShow show) {
		super(show);
	}

	public void actionPerformed(ActionEvent e) {
		FPSDisplay fps = show.getFPSDisplay();
		ZoomablePanel screen = getScreen();
		if (fps.getParent() == screen) {
			screen.remove(fps);
		} else {
			fps.setForeground(Color.yellow);
			fps.setBounds(4, 4, 80, 16);
			screen.add(fps);
		}
		screen.repaint();
	}
}
