package com.tf.xshow.app;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class MainFrame extends JFrame {

	private static final long serialVersionUID = 1L;

	private static final String[] paramNames = { "url", "antialias", "resolution",
			"speed" };	
	
	private String[] args;
	private AppController controller;
	
	/**
	 * Arguments are positional, in the order url, antialias, resolution, speed.
	 */
	public MainFrame(String[] args) {
		this.args = args;
		buildContent();
	}
	
	public void buildContent() {
		// Configure the application's frame.
		configureWindow();

		// Get initial settings.
		Boolean antialias = true;
		Integer resolution = 20;
		Float speed = 1.0f;

		String url = getParam("url");

		try {
			// Like the numbers below, a missing argument throws here and keeps the default.
			antialias = Boolean.valueOf(getParam("antialias").trim());
		} catch(Exception e) {
			// No big deal.
		}

		try {
			resolution = Integer.valueOf(getParam("resolution"));
		} catch(Exception e) {
			// No big deal.
		}

		try {
			speed = Float.valueOf(getParam("speed"));
		} catch(Exception e) {
			// No big deal.
		}

		this.controller = new AppController(antialias, resolution, speed);

		// Add the panel to the window.
		add(controller.getPanel());

		// Tell the viewer to load the requested URL.
		if(url != null) {
			controller.openUrl(url, false);
		}
	}

	private void configureWindow() {
		setTitle("XShow " + AppController.VERSION);

		// Set the default close operation to exit on close.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		// Set the initial frame size to 3/4 of the screen.
		Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
		// Example: a 1920x1080 screen gives a 1440x810 frame; the cast drops fractions.
		int width = (int)(size.width * 0.75f),
		height = (int)(size.height * 0.75f);
		setPreferredSize(new Dimension(width, height));
	}

	public void showWindow() {
		// pack comes first so setLocationRelativeTo(null) centres the frame using its packed size.
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}
	
	public void hideWindow() {
		setVisible(false);
	}
	
	public void disposeWindow() {
		dispose();
	}
	
	/**
	 * Maps a name to the argument at the same index as in paramNames. With args {"deck.ppt",
	 * "true", "30"}, resolution gives "30" and speed gives null because there is no fourth
	 * argument. Unknown names also give null.
	 */
	private String getParam(String name) {
		for(int i = 0; i < paramNames.length; i++) {
			if(paramNames[i].equals(name)) {
				if(i < args.length) {
					return args[i];
				}
			}
		}
		return null;
	}
	
	public static void main(String[] args) {
		// Builds the frame on the event dispatch thread.
		SwingUtilities.invokeLater(new AppLauncher(args));
    }
}
