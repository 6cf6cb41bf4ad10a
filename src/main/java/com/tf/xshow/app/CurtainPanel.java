package com.tf.xshow.app;

import com.tf.showviewer.action.ProgressListener;
import com.tf.xshow.Log;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

public class CurtainPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Half-transparent black (alpha 0x80), painted over the thumbnail to dim it behind the
	 * controls.
	 */
	private static final Color overlay = new Color(0x80000000, true);

	// The controller of this application.
	private AppController controller;

	// The widgets for the curtain view.
	private JButton playButton;
	private JProgressBar progressBar;
	private JPanel loadingPanel;
	private Image image;

	// Listener to the load task.
	private ProgressListener progressListener = new CurtainProgressListener(
			this, null);

	// Keep track of the rectangle within which the thumbnail image is drawn.
	private Rectangle imageBounds = new Rectangle();

	public CurtainPanel(AppController controller) {
		this.controller = controller;

		// Create the panel.
		setOpaque(true);
		setBackground(Color.black);

		// Add the panel components.
		buildLoadingPanel();
		// buildPlayButton calls controller.getPanel(), which builds the action map holding the
		// PLAY action on first use.
		buildPlayButton();

		// Create a resize listener to display the curtain.
		addComponentListener(new CurtainResizeListener(this, null));
	}

	private void buildPlayButton() {
		javax.swing.Action action = controller.getPanel().getActionMap()
				.get(AppKey.PLAY);
		playButton = new JButton(action);

		ImageIcon playIcon = loadIcon("resources/images/play.png");
		if(playIcon != null) {
			playButton.setIcon(playIcon);
			playButton.setText(null);
			playButton.setContentAreaFilled(false);
			playButton.setBorderPainted(false);

			ImageIcon playRolloverIcon = loadIcon("resources/images/play_r.png");
			if(playRolloverIcon != null) {
				playButton.setRolloverIcon(playRolloverIcon);
				playButton.setRolloverEnabled(true);
			}
		} else {
			playButton.setText("PLAY");
		}

		add(playButton);
	}

	private void buildLoadingPanel() {
		JLabel loadingLabel = new JLabel("Loading...");
		loadingLabel.setHorizontalAlignment(SwingConstants.CENTER);
		loadingLabel.setForeground(Color.white);

		progressBar = new JProgressBar();
		progressBar.setPreferredSize(new Dimension(200,8));

		loadingPanel = new JPanel(new BorderLayout(0, 10));
		loadingPanel.setOpaque(false);
		loadingPanel.add(loadingLabel, BorderLayout.CENTER);
		loadingPanel.add(progressBar, BorderLayout.SOUTH);

		add(loadingPanel);
	}

	void showPlayButton() {
		if(loadingPanel != null) {
			loadingPanel.setVisible(false);
		}
		playButton.setVisible(true);

		// Focus on the play button.
		playButton.requestFocus();
	}

	void showLoading() {
		if(playButton != null) {
			playButton.setVisible(false);
		}
		loadingPanel.setVisible(true);
	}

	/**
	 * Leaves the loading state after a failed load. The play button comes back only for a
	 * document loaded before.
	 */
	void close() {
		loadingPanel.setVisible(false);
		playButton.setVisible(controller.getDocument() != null);
	}

	@Override
	public void validate() {
		super.validate();

		// Make sure the play button is not in the "rollover" state.
		if(playButton != null) {
			// playButton is null if validation runs before buildPlayButton. Clearing rollover
			// stops the button from keeping its highlighted icon after a relayout.
			playButton.getModel().setRollover(false);
		}
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);

		// Paint the thumbnail.
		if(image != null) {
			// First paint the background.
			Rectangle bounds = imageBounds;
			int tx = bounds.x;
			int ty = bounds.y;
			int tw = bounds.width;
			int th = bounds.height;
			// The image is stretched to imageBounds, and the overlay then covers exactly the same
			// rectangle.
			g.drawImage(image, tx, ty, tw, th, this);
			g.setColor(overlay);
			g.fillRect(tx, ty, tw, th);
		}

		// Center the play button and loading panel whenever this panel
		// is repainted. This will happen even when the state of this panel
		// does not change (e.g. if the viewer is already displaying the
		// curtain) because the layoutImage call will causes this panel
		// to repaint.
		centerComponent(playButton);
		centerComponent(loadingPanel);
	}

	/**
	 * Example: an 800x600 image in a 400x400 panel gives ratios 2 and 1.5, so the scale is 0.5.
	 * The larger ratio wins so both sides fit. A zero-sized panel makes a ratio infinite and the
	 * scale 0.
	 */
	protected float getScale() {
		if(image != null) {
			// Calculate the scale factor needed to fit the image into this
			// panel.
			double w = (double)image.getWidth(this) / getWidth();
			double h = (double)image.getHeight(this) / getHeight();

			return (float)(1.0d / Math.max(w, h));
		}
		return 1;
	}

	/**
	 * Returns the size of the image scaled to fit the current size of the
	 * panel.
	 *
	 * @return the scaled size of the image, or the panel size if there is no image.
	 */
	protected Dimension getScaledSize() {
		// Flooring keeps the scaled image within the panel; 800x600 at scale 0.5 gives 400x300.
		if(image != null) {
			// Calculate the scale factor needed to fit the image into this
			// panel.
			float scale = getScale();

			// Retrieve a rectangle within which the image is completely
			// contained.
			int sw = (int)Math.floor(image.getWidth(this) * scale);
			int sh = (int)Math.floor(image.getHeight(this) * scale);
			return new Dimension(sw, sh);
		} else {
			return getSize();
		}
	}

	public Rectangle getImageBounds() {
		return imageBounds;
	}

	public void setImageBounds(Rectangle bounds) {
		// Copies into the existing rectangle, so the object returned by getImageBounds is live and
		// changes on every layout.
		imageBounds.setBounds(bounds);
	}

	protected void layoutImage() {
		Dimension size = getScaledSize();
		if(size != null) {
			// Get the size of the panel.
			Dimension panelSize = getSize();
			// Centres the scaled image: a 400x300 image in a 400x400 panel gets bounds (0, 50,
			// 400, 300). Without an image the bounds cover the whole panel.
			int tx = (panelSize.width - size.width) / 2;
			int ty = (panelSize.height - size.height) / 2;
			setImageBounds(new Rectangle(tx, ty, size.width, size.height));
		}

		// Paint the background with the new still frame.
		repaint();
	}

	protected void centerComponent(JComponent c) {
		// Center the component within the image bounds.
		if(c != null) {
			Rectangle bounds = imageBounds;
			Dimension size = c.getSize();
			// Uses the component's current size. Until it has been laid out that size is 0x0, so
			// its corner sits on the centre point.
			c.setLocation((int)(bounds.x + (bounds.width - size.width) / 2.0f),
					(int)(bounds.y + (bounds.height - size.height) / 2.0f));
		}
	}

	public ProgressListener getProgressListener() {
		return progressListener;
	}

	public void setImage(Image image) {
		this.image = image;
		// Lays out at once so the new image gets bounds and a repaint.
		layoutImage();
	}

	private ImageIcon loadIcon(String name) {
		Image image = loadImage(name);
		if(image != null) {
			ImageIcon icon = new ImageIcon(image);
			// A name that leads to no image still gives an image, one that fails to load.
			if(icon.getImageLoadStatus() == MediaTracker.COMPLETE) {
				return icon;
			}
		}
		return null;
	}

	private Image loadImage(String name) {
		URL resource = findResource(name);
		if(resource != null) {
			return getToolkit().getImage(resource);
		}
		// With no class path resource of that name, the name is tried as a file path.
		return getToolkit().getImage(name);
	}

	private URL findResource(String name) {
		try {
			return getClass().getClassLoader().getResource(name);
		} catch(SecurityException se) {
			// A SecurityException is logged and null returned, so loadImage falls back to the file
			// path.
			Log.logError("Cannot read resource: " + name, se);
		}
		return null;
	}

	/**
	 * Gives CurtainProgressListener access to the private bar.
	 */
	static JProgressBar getProgressBar(CurtainPanel panel) {
		return panel.progressBar;
	}
}
