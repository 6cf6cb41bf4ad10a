/*
 * Renders one slide of a document into an offscreen image through a fixed-zoom view context and a
 * viewport with zero offset. The shorter overloads pass -1 for width and height and null for the
 * graphics configuration. The full method replaces those with the slide's view size and the
 * default configuration.
 */
package com.tf.xshow.app;

import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.slideview.SlideView;
import com.tf.showviewer.util.GraphicsUtils;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

@SuppressWarnings({ "unused", "unchecked", "rawtypes" })
class SlideThumbnails {

	private SlideThumbnails() {

	}

	static Image createThumbnail(ShowDocument presentation, int slideIndex, boolean antialias) {
		return createThumbnail(presentation, slideIndex, antialias, -1, -1);
	}

	static Image createThumbnail(ShowDocument presentation, int slideIndex, boolean antialias, int width, int height) {
		return createThumbnail(presentation, slideIndex, antialias, width, height, null);
	}

	static Image createThumbnail(ShowDocument presentation, int slideIndex, boolean antialias, int width, int height, GraphicsConfiguration gc) {
		// A null document, or an index outside 0 to slideCount-1, returns null instead of an
		// image.
		if(presentation == null || slideIndex < 0 || slideIndex >= presentation.getSlideCount()) {
			return null;
		}

		ZoomedViewContext viewContext = new ZoomedViewContext(presentation, null);
		// Each non-positive dimension is filled in on its own, so a caller may fix the width and
		// take the height from the slide size.
		if(width <= 0 || height <= 0) {
			Dimension size = viewContext.toViewDimension(presentation.getSlideSetup().getSlideSize());
			if(width <= 0) {
				width = (int)size.getWidth();
			}

			if(height <= 0) {
				height = (int)size.getHeight();
			}
		}

		if(gc == null) {
			gc = GraphicsUtils.getDefaultConfiguration();
		}
		Slide slide = presentation.getSlide(slideIndex);
		ZeroOffsetViewport viewport = new ZeroOffsetViewport(null);
		SlideView slideView = new SlideView(slide, viewContext, viewport);

		BufferedImage image = gc.createCompatibleImage(width, height);
		Graphics2D g2d = image.createGraphics();
		Dimension slideSize = slideView.getViewContext().toViewDimension(slideView.getSlideSize());
		// The transform maps the slide's view size onto the requested image size; a slide 960
		// pixels wide drawn into a 240-pixel image gives an x scale of 0.25.
		g2d.setTransform(AffineTransform.getScaleInstance(width / slideSize.getWidth(), height / slideSize.getHeight()));

		Object antialiasValue = antialias ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antialiasValue);
		// Background, content and foreground are painted in that order, so later layers cover
		// earlier ones.
		slideView.paintBackground(g2d, false);
		slideView.paintContent(g2d);
		slideView.paintForeground(g2d);
		g2d.dispose();

		return image;
	}
}
