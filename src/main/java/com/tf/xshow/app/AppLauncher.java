package com.tf.xshow.app;

import com.tf.common.swing.TFUIManager;

class AppLauncher implements Runnable {
	final String[] args;

	AppLauncher(String[] args) {
		this.args = args;
	}

	/**
	 * Runs on the event dispatch thread from MainFrame.main. A failed UI setup is ignored so the
	 * window still opens.
	 */
	public void run() {
		// Apply the TF UI Manager to style the UI.
		try {
			TFUIManager.initialize();
		} catch(Exception e) {
			// No big deal.
		}

    	// Create and show the window.
		MainFrame frame = new MainFrame(args);
		frame.showWindow();
	}
}
