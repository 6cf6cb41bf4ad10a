/*
 * Draws a busy indicator: a translucent dark overlay with ten dots on a 12-pixel circle whose
 * shades rotate one step every 100 ms. The Swing timer fires only between start and stop, and each
 * tick advances the frame and requests a repaint.
 */
package com.tf.xshow;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.Timer;

class LoadingSpinner extends JComponent implements ActionListener {
	private static final long serialVersionUID = 1L;

	/**
	 * Seven shades from white to dark grey; index 0 marks the leading dot and higher indexes the
	 * dots trailing behind it.
	 */
	private static final Color[] dotColors = new Color[] {
		new Color(0xFFFFFF),
		new Color(0xDDDDDD),
		new Color(0xBBBBBB),
		new Color(0x999999),
		new Color(0x777777),
		new Color(0x555555),
		new Color(0x333333),
	};
	
	private int currentFrame = 0;
	
	private int dotCount = 10;
	private int dotSize = 4;
	private int radius = 12;
	
	private final Timer timer = new Timer(100, this);
	
	LoadingSpinner() { 
		this.setOpaque(false);
	}
	
	void start() {
		timer.start();
	}
	
	void stop() {
		timer.stop();
	}
	
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		int width = this.getWidth();
		int height = this.getHeight();
		
		// Black with alpha 0x88, so about half of what lies beneath shows through the overlay.
		g.setColor(new Color(0x88000000, true));
		g.fillRect(0, 0, width, height);
		
		double centerX = width / 2.0;
		double centerY = height / 2.0;
		
		paintDots(g, centerX, centerY);
	}
	
	private void paintDots(Graphics g, double centerX, double centerY) {
		for (int i = 0; i < dotCount; ++i) {
			double angle = 2 * Math.PI * i / dotCount;
			double x = centerX + Math.cos(angle) * radius;
			double y = centerY + Math.sin(angle) * radius;

			Color dotColor = getDotColor(i);
			paintDot(g, x, y, dotColor);
		}
	}

	private void paintDot(Graphics g, double centerX, double centerY, Color dotColor) {
		g.setColor(dotColor);
		g.fillOval(
			(int) (centerX - dotSize / 2.0),
			(int) (centerY - dotSize / 2.0),
			dotSize,
			dotSize);
	}
	
	private Color getDotColor(int dotIndex) {
		// Converts the dot position into its distance behind the current frame, wrapped into
		// 0..dotCount-1: frame 2 and dot 4 give (2 - 4 + 10) % 10 = 8. Adding dotCount first keeps
		// the operand non-negative.
		dotIndex = (currentFrame - dotIndex + dotCount) % dotCount;
		
		// Distances past the last shade are clamped to it, so dots six or more steps behind all
		// share the darkest colour.
		return dotColors[Math.max(0, Math.min(dotIndex, dotColors.length - 1))];		
	}
	
	private void advance() {
		++currentFrame;
		// Keeps currentFrame in 0..dotCount-1 so the arithmetic in getDotColor stays in range.
		currentFrame %= dotCount;
	}
	
	public void actionPerformed(ActionEvent event) {
		advance();
		this.repaint();
	}
}
