package com.tf.xshow.app;

import com.tf.common.swing.TFUIManager;

import javax.swing.JApplet;

public class AppletViewer extends JApplet {

	private static final long serialVersionUID = 1L;

	private AppController controller;

	@Override
	public void init() {
		// Apply the TF UI Manager.
		try {
			// A failed UI setup is ignored so the applet still builds its content.
			TFUIManager.initialize();
		} catch(Exception e) {
			// No big deal.
		}

		Boolean antialias = true;
		Integer resolution = 20;
		Float speed = 1.0f;

		String url = getParameter("url");

		try {
			// Like the numbers below, a missing parameter throws here and keeps the default.
			antialias = Boolean.valueOf(getParameter("antialias").trim());
		} catch(Exception e) {
			// No big deal.
		}

		try {
			// Integer.valueOf and Float.valueOf throw on a missing or malformed parameter; the
			// catch keeps the default of 20 or 1.0.
			resolution = Integer.valueOf(getParameter("resolution"));
		} catch(Exception e) {
			// No big deal.
		}

		try {
			speed = Float.valueOf(getParameter("speed"));
		} catch(Exception e) {
			// No big deal.
		}

		this.controller = new AppController(antialias, resolution, speed);

		// Add the panel once it's created.
		getContentPane().add(controller.getPanel());

		// Tell the viewer to load the requested URL.
		if(url != null) {
			controller.openUrl(url, false);
		}
	}

	@Override
	public void start() {
		// Do nothing.
	}

	@Override
	public void stop() {
		// Do nothing.
	}

	@Override
	public void destroy() {
		// Disposes the running viewer when the applet is torn down.
		controller.closeViewer();
	}
}
