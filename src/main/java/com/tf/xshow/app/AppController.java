package com.tf.xshow.app;

import com.tf.xshow.SlideshowScenario;
import com.tf.xshow.XShow;
import com.tf.xshow.XShowSettings;
import com.tf.xshow.swing.ZoomablePanel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class AppController {

	public static final String VERSION = "1.0 alpha";
	
	// The Model of this application.
	private XShow viewer;
	private XShowSettings settings;
	
	// The Views of this application.
	private CurtainPanel curtain;
	private ZoomablePanel screen;
	
	// The basic widgets of this application.
	private JPanel cardPanel;
	private JPanel rootPanel;
	
	private Container fullscreenParent;
	private javax.swing.JScrollPane timegraphScroll;
	private JFrame timegraphFrame;
	
	/**
	 * Runs LoadTask instances; openUrl hands every load to it.
	 */
	private final com.tf.showviewer.util.TaskExecutor loader = new com.tf.showviewer.util.TaskExecutor();
	/**
	 * The last loaded document, kept for reload, the thumbnail and prefilling the open dialogs.
	 */
	private com.tf.showviewer.doc.ShowDocument document;

	public AppController(Boolean antialias, Integer resolution, Float speed) {
		applySettings(antialias, resolution, speed);
	}

	private void applySettings(Boolean antialias, Integer resolution, Float speed) {
		// Create the application settings.
		settings = new XShowSettings();
		settings.setAntialias(antialias);
		settings.setResolution(resolution);
		settings.setSpeed(speed);
	}
	
	void closeViewer() {
		disposeViewer();
	}

	/**
	 * Removes the screen from the card panel before disposing, so no stale screen stays behind.
	 * viewer is nulled, making repeated calls no-ops.
	 */
	private void disposeViewer() {
		if(viewer != null) {
			// Remove the view from the card panel.
			cardPanel.remove(viewer.getScreen());
			
			// Dispose the viewer. This method will eventually
			// detach the screen from the viewer.
			viewer.dispose();
			viewer = null;
		}
	}

	private void openDocument(com.tf.showviewer.doc.ShowDocument document) {
		// Only one viewer exists at a time; the old one is disposed first.
		disposeViewer();
			
		// Retrieve the default background color from the document.
		com.tf.showviewer.doc.ShowHeader header = document.getHeader();
		// The background colour must be in settings before XShow is built from them.
		settings.setBackgroundColor(header.getBackgroundColor());

		// Create the new viewer instance.
		SlideshowScenario scenario = new SlideshowScenario(
				com.tf.showviewer.slideshow.xshow.Slideshow.create(document), header);
		viewer = new XShow(settings, scenario);
		// Sends the controller back to the curtain once the show passes its last scene.
		viewer.addSceneChangeListener(new SceneChangeListener(this, null));
		
		refreshTimegraph();
	}

	void openFileChooser() {
		JFileChooser chooser = new JFileChooser();
		// Preselects the current document in the chooser.
		if(document != null) {
			chooser.setSelectedFile(new File(document.getFilePath()));
		}

		int result = chooser.showOpenDialog(rootPanel);
		if(result == JFileChooser.APPROVE_OPTION) {
			openUrl(chooser.getSelectedFile().getAbsolutePath(), false);
		}
	}

	void promptUrl() {
		String title = "Open URL";
		String message = "Enter the URL of the presentation file to open.";
		int messageType = JOptionPane.PLAIN_MESSAGE;
		String initialValue = document != null ? document.getFilePath() : "";

		String url = (String)JOptionPane.showInputDialog(rootPanel, message,
				title, messageType, null, null, initialValue);
		// null means the dialog was cancelled.
		if(url != null) {
			openUrl(url, false);
		}
	}

	void openUrl(String path, Boolean autoPlay) {
		// Loading runs through loader; OpenFileTaskListener receives the finished task.
		LoadTask task = new LoadTask(path);
		task.addTaskListener(new OpenFileTaskListener(this, task, path, autoPlay));
		loader.execute(task);
	}

	public void reload() {
		// Starts over with a new viewer and no curtain. Does nothing before a document has loaded.
		if(document != null) {
			// Don't show the curtain. Just reload the document.
			showDocument(document);
		}
	}

	private void showDocument(com.tf.showviewer.doc.ShowDocument document) {
		startPresentation(document);
	}

	public void pause() {
		if(viewer != null) {
			viewer.pause();
		}
	}

	public void shutdown() {
		disposeViewer();
	}

	public void detach() {
		if(!isDetached()) {
			// Remove the viewer panel from the window.
			fullscreenParent = SwingUtilities
					.getWindowAncestor(rootPanel);
			// The window is remembered so reattach can put the panel back.
			fullscreenParent.remove(rootPanel);
			
			// Get the full-screen window.
			Window fullscreen = com.tf.showviewer.util.FullScreenUtil.getFullScreenWindow();

			// Add the root panel to the full-screen window. It should fill up the
			// entire window.
			fullscreen.add(rootPanel);
			fullscreen.validate();

			// Recreate the buffer strategy of the screen for its new parent.
			if(screen != null && screen.isShowing()) {
				// A buffer strategy belongs to the window it was created in, so it is rebuilt
				// after the move.
				screen.recreateBufferStrategy();
			}
		}
	}

	public void reattach() {
		if(isDetached()) {
			// Get the parent and remove the root panel from it.
			Window fullscreen = SwingUtilities
					.getWindowAncestor(rootPanel);
			// The full-screen window is released only after the panel has left it.
			fullscreen.remove(rootPanel);
			
			// Cleanup the resources used by the full-screen window.
			com.tf.showviewer.util.FullScreenUtil.releaseFullScreenWindow(fullscreen);

			// Re-add the root panel back to the main view.
			fullscreenParent.add(rootPanel);
			fullscreenParent.validate();

			// Recreate the buffer strategy of the screen for its new parent.
			if(screen != null && screen.isShowing()) {
				screen.recreateBufferStrategy();
			}
		}
	}

	public boolean isDetached() {
		// False until the first detach. After reattach the panel's window equals fullscreenParent
		// again, so it is false again.
		return (fullscreenParent != null) && !SwingUtilities
				.getWindowAncestor(rootPanel).equals(fullscreenParent);
	}

	private void showCurtain(boolean playNow) {
		disposeViewer();
		
		// Create a curtain if one does not already exist.
		if(curtain == null) {
			// Created once and reused for every later curtain.
			curtain = new CurtainPanel(this);
			cardPanel.add(curtain, "Curtain");
		}
		((CardLayout)cardPanel.getLayout()).show(cardPanel, "Curtain");

		// True means the document is ready: its first slide is shown dimmed behind the play
		// button, sized to the curtain's current size.
		if(playNow) {
			// Show the thumbnail as soon as possible.
			Image thumbnail = createThumbnail(document, curtain.getSize());
			if(thumbnail != null) {
				curtain.setImage(thumbnail);
			}

			// Show the play button.
			curtain.showPlayButton();
		} else {
			// The document is still loading: show a progress bar.
			curtain.showLoading();
		}
	}

	/**
	 * Each run adds the new viewer's screen under "Screen". disposeViewer has already removed the
	 * previous one, so the card panel holds a single screen.
	 */
	private void startPresentation(com.tf.showviewer.doc.ShowDocument document) {
		// Create an displayable object of the given document.
		openDocument(document);

		// Create a screen view of the viewer.
		screen = viewer.getScreen();
		
        // Add the screen to the card layout. 
        cardPanel.add(screen, "Screen");
        ((CardLayout)cardPanel.getLayout()).show(cardPanel, "Screen");
        
		// Request the focus for the screen.
		screen.requestFocus();

		// Begin playing the viewer.
		viewer.start();
	}
	
	private void reportError(Throwable exception) {
		String reason = exception.getMessage();
		// Exceptions without a message fall back to toString, which at least names the class.
		if(reason == null) {
			reason = exception.toString();
		}

		showErrorDialog(exception, reason);
	}

	private void showErrorDialog(Throwable exception, String reason) {
		// No dialog appears until getPanel has built the UI.
		if(rootPanel != null) {
			// Show a dialog to prompt the user to send the error log.
			String title = "Error Report";
			int messageType = JOptionPane.ERROR_MESSAGE;

			StringBuilder sb = new StringBuilder();
			sb.append("Error: ").append(reason).append("\n");
			sb.append("Would you please send the error log?");
			String message = sb.toString();

			// Show the error dialog.
			int response = JOptionPane.showOptionDialog(rootPanel, message,
					title, JOptionPane.YES_NO_OPTION, messageType, null, null, null);

			// Send the error report (or at least attempt to).
			if(response == JOptionPane.YES_OPTION) {
				// Only an explicit Yes sends a report; No or closing the dialog sends nothing.
				ErrorReporter.sendErrorReport(exception);
			}
		}
	}

	private void reportWarning(Throwable exception) {
		String reason = exception.getMessage();
		if(reason == null) {
			reason = exception.toString();
		}

		showWarningDialog(exception, reason);
	}

	private void showWarningDialog(Throwable exception, String reason) {
		if(rootPanel != null) {
			// Show a dialog with the warning.
			String title = "Warning";
			int messageType = JOptionPane.WARNING_MESSAGE;

			StringBuilder sb = new StringBuilder();
			sb.append("Warning: ").append(reason).append("\n");
			String message = sb.toString();

			// Show the warning dialog.
			JOptionPane.showMessageDialog(rootPanel, message, title, messageType);
		}
	}

	void showTimegraph() {
		// Built once. HIDE_ON_CLOSE and CloseKeyListener only hide it, so later calls reuse it.
		if(timegraphFrame == null) {
        	Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
        	int width = size.width,
        	height = size.height;

    		// Create a new frame for the timegraph viewer.
    		timegraphFrame = new JFrame("Timegraph Viewer");
    		timegraphFrame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
    		timegraphFrame.addKeyListener(new CloseKeyListener(this));

    		// Size it 1/2 the width of the screen.
    		timegraphFrame.setPreferredSize(new Dimension(
    				(int)(width / 2.0f), height));

    		// Add the timegraph scroll pane to the frame.
    		timegraphFrame.getContentPane().add(getScrollPane());

    		// Pack the frame and move it to the right edge of the screen.
    		timegraphFrame.pack();
    		// Example: on a 1920x1080 screen the frame is 960x1080 at x = 960, flush with the
    		// right edge.
    		timegraphFrame.setLocation(width - timegraphFrame.getWidth(), 0);

    		// Refresh the timegraph.
    		refreshTimegraph();
		}

		// Make sure the frame is visible.
		timegraphFrame.setVisible(true);
	}

	JComponent getPanel() {
		// Built lazily on first call; CurtainPanel relies on this when it looks up the PLAY
		// action.
		if(rootPanel == null) {
			// Create the root panel.
			this.rootPanel = new JPanel(new BorderLayout());
			// WHEN_IN_FOCUSED_WINDOW lets the application keys fire whichever child has focus,
			// including the curtain and the screen.
			rootPanel.setInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW,
					AppInputMap.create(rootPanel));
			rootPanel.setActionMap(AppActionMap.create(this));

			// Create the card layout for separating the curtain from the
			// screen.
			this.cardPanel = new JPanel(new CardLayout());
			rootPanel.add(cardPanel, BorderLayout.CENTER);
		}
		return rootPanel;
	}

	private javax.swing.JScrollPane getScrollPane() {
		if(timegraphScroll == null) {
			timegraphScroll = new javax.swing.JScrollPane();
		}
		return timegraphScroll;
	}

	XShow getViewer() {
		return viewer;
	}
	
	com.tf.showviewer.doc.ShowDocument getDocument() {
		return document;
	}

	private void refreshTimegraph() {
		// No-op until the timegraph window exists, and while no viewer is open.
		if(timegraphScroll != null && viewer != null) {
			timegraphScroll.setViewportView(
					viewer.getTimegraphCanvas());
		}
	}
	
	private Image createThumbnail(com.tf.showviewer.doc.ShowDocument document,
			Dimension thumbSize) {
		// Create a scaled image.
		Dimension slideSize = document.getPageSetup().getSlideSize();
		// Example: a 720x540 slide in a 400x400 curtain gives ratios 1.8 and 1.35, a factor of
		// about 0.556, and a 400x300 thumbnail of slide 0.
		double w = slideSize.getWidth() / thumbSize.getWidth(),
				h = slideSize.getHeight() / thumbSize.getHeight();
		double factor = 1.0d / Math.max(w, h);
		return SlideThumbnails.createThumbnail(document, 0,
				settings.getAntialias().booleanValue(), (int)(slideSize.getWidth() * factor),
				(int)(slideSize.getHeight() * factor), curtain
						.getGraphicsConfiguration());
	}

	private void setDocument(com.tf.showviewer.doc.ShowDocument document,
			boolean playNow) {
		this.document = document;
		
		// A null document is stored but leaves the current view unchanged.
		if(document != null) {
			// playNow starts the show at once; otherwise the curtain shows the play button.
			if(playNow) {
				reload();
			} else {
				showCurtain(true);
			}
		}
	}
	
	/**
	 * These static accessors let the package's listener classes reach private members.
	 */
	static void showCurtainFor(AppController instance, boolean playNow) {
		instance.showCurtain(playNow);
	}
	
	static CurtainPanel getCurtain(AppController instance) {
		return instance.curtain;
	}
	
	static void setDocumentFor(AppController instance, com.tf.showviewer.doc.ShowDocument document,
			boolean playNow) {
		instance.setDocument(document, playNow);
	}

	static void warnFor(AppController instance, Throwable exception) {
		instance.reportWarning(exception);
	}
	
	static void reportErrorFor(AppController instance, Throwable e) {
		instance.reportError(e);
	}
	
	static JFrame getTimegraphFrame(AppController instance) {
		return instance.timegraphFrame;
	}
}
