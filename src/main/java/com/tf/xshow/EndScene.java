/*
 * Paints the closing screen of a show: the whole canvas is filled black and a localized end
 * message is drawn in white, centred horizontally one text line below the top edge. The font and
 * message are resolved once when the class loads and are shared by every instance; SpaceFactory
 * creates the instance it caches.
 */
package com.tf.xshow;

import com.tf.chameleon.space.SpaceNode;
import com.tf.chameleon.space.impl.AbstractSpace;
import com.tf.chameleon.space.impl.DefaultPlacement;
import com.tf.common.font.FontNames;
import com.tf.showviewer.text.FontHelper;
import com.tf.showviewer.util.Locales;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

class EndScene extends AbstractSpace {
	private static final Font font = createFont();

	private static final String endMessage = XShowResources.getString("IDS_XSHOW_COMMON_ENDMESSAGE"); //$NON-NLS-1$

	private final Dimension canvasSize;

	private static Font createFont() {
		String fontName = FontNames.getDefaultFontName(Locales.getCurrent());
		// East Asian default fonts get 9 points, all others 8.
		int fontSize = FontHelper.isEastAsianFont(fontName) ? 9 : 8;
		return new Font(fontName, Font.BOLD, fontSize);
	}

	public EndScene(SpaceNode placementModel, Dimension newSize) {
		super(new DefaultPlacement(placementModel));

		this.canvasSize = newSize;
	}

	/**
	 * Falls back to 800 x 600 when the constructor was given a null size.
	 */
	public Dimension getCanvasSize() {
		return canvasSize == null 
			? new Dimension(800, 600) 
			: canvasSize;
	}

	public void paint(Graphics g) {
		Graphics2D g2D = (Graphics2D) g;

		// Antialiasing is forced off while drawing, and the previous hint is put back at the end
		// so later painting on the same Graphics is not affected.
		Object previousHint = g2D.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			RenderingHints.VALUE_ANTIALIAS_OFF);

		g.setFont(font);

		Dimension size = this.getCanvasSize(); 
		FontMetrics fontMetrics = g.getFontMetrics();
		int stringWidth = fontMetrics.stringWidth(endMessage);
		int stringHeight = fontMetrics.getHeight();

		// Center align
		int x = (size.width - stringWidth) / 2;
		// The font height is used as the baseline, so the text sits one line below the top edge.
		int y = stringHeight;

		g.setColor(Color.black);
		// The background is filled before the text so the message ends up on top.
		g.fillRect(0, 0, size.width, size.height);

		g.setColor(Color.white);
		g.drawString(endMessage, x, y);

		// Back to original
		g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, previousHint);
	}
}
