/*
 * Converts between model units and 96 dpi screen pixels at a zoom percentage, and serves as the
 * view context for one document. Each conversion recomputes the scale from the current zoom, so
 * setZoom takes effect on the next call. The model-to-view methods and their inverses share that
 * scale.
 */
package com.tf.xshow.app;

import com.tf.drawing.ShapeViewFactory;
import com.tf.drawing.util.RectangleFactory;
import com.tf.showviewer.ShowViewContext;
import com.tf.showviewer.common.SlideImageBuilder;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.documentview.DocumentViewContext;
import com.tf.showviewer.slideview.ExtendedSlideView;
import com.tf.showviewer.slideview.SlideShapeViewFactory;
import com.tf.xshow.space.SlideView;
import com.tf.showviewer.text.TextViewContext;
import com.tf.showviewer.util.UnitConverter;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * View context that draws at 96 dpi with a zoom of 100%.
 */
@SuppressWarnings("unused")
class ZoomedViewContext implements ShowViewContext, DocumentViewContext, TextViewContext {

	private ShowDocument document;

	private SlideImageBuilder imageBuilder;

	/**
	 * Both start at 100, and setZoom writes the same value to each, so they stay equal.
	 */
	private int baseZoom = 100;

	private int zoom = 100;

	@SuppressWarnings("unchecked")
	private ZoomedViewContext(ShowDocument document) {
		this.document = document;
		// The image builder is created once per context and handed out unchanged by
		// getSlideImageBuilder.
		this.imageBuilder = new SlideImageBuilder(this);
	}

	public ShapeViewFactory getShapeViewFactoryOf(SlideView slideView) {
		if(slideView == null) return null;

		SlideShapeViewFactory result = null;
		// An ExtendedSlideView gets a NullSlideView factory that also receives this context; any
		// other slide view gets a plain SlideShapeViewFactory.
		if(slideView instanceof ExtendedSlideView) {
			result = new NullSlideView(this, slideView);
		} else {
			result = new SlideShapeViewFactory(slideView);
		}
		return result;
	}

	public void invalidate() {

	}

	public ShowDocument getShowDocument() {
		return document;
	}

	public SlideImageBuilder getSlideImageBuilder() {
		return imageBuilder;
	}

	public int getBaseZoom() {
		return baseZoom;
	}

	public int getZoom() {
		return zoom;
	}

	public void setZoom(int zoom) {
		this.baseZoom = zoom;
		this.zoom = this.baseZoom;
	}

	public Rectangle toViewRectangle(Rectangle modelRect) {
		return RectangleFactory.createRectangle(toViewCoordinate(modelRect.x), toViewCoordinate(modelRect.y), toViewCoordinate(modelRect.width),
				toViewCoordinate(modelRect.height));
	}

	public Rectangle2D toViewRectangle2D(Rectangle2D modelRect) {
		return RectangleFactory.createRectangle2D(toViewLength(modelRect.getX()), toViewLength(modelRect.getY()), toViewLength(modelRect.getWidth()),
				toViewLength(modelRect.getHeight()));
	}

	public Dimension toViewDimension(Dimension modelSize) {
		int width = toViewCoordinate(modelSize.width), height = toViewCoordinate(modelSize.height);
		return new Dimension(width, height);
	}

	public int toViewCoordinate(int modelCoord) {
		// zoom ratio times the 96 dpi / 72 points-per-inch scale
		double scale = zoom / 100D * 96.0 / 72.0;
		// At zoom 100 the scale is 96/72, about 1.333, so a converted value of 72 becomes 96
		// pixels; at zoom 150 the scale is 2.0 and it becomes 144.
		return (int)Math.round(UnitConverter.convert(modelCoord, 2, 4) * scale);
	}

	public double toViewLength(double modelCoord) {
		double scale = zoom / 100D * 96.0 / 72.0;
		// Uses the same scale as toViewCoordinate but skips rounding, for fractional geometry.
		return UnitConverter.convert(modelCoord, 2, 4) * scale;
	}

	public int toModelCoordinate(int viewCoord) {
		double scale = zoom / 100D * 96.0 / 72.0;

		double coord = viewCoord;
		// Dividing by the scale reverses toViewCoordinate: at zoom 100, 96 pixels become 72 before
		// the unit conversion back.
		coord /= scale;

		return (int)Math.round(UnitConverter.convert(coord, 4, 2));
	}

	public float toModelLength(float viewCoord) {
		double scale = zoom / 100D * 96.0 / 72.0;

		double coord = viewCoord;
		coord /= scale;

		// The result is rounded to a whole number before being returned as a float, so fractional
		// model lengths are lost.
		return Math.round(UnitConverter.convert(coord, 4, 2));
	}

	public Rectangle toModelRectangle(Rectangle viewRect) {
		int x1 = toModelCoordinate(viewRect.x), y1 = toModelCoordinate(viewRect.y);
		int x2 = toModelCoordinate(viewRect.x + viewRect.width), y2 = toModelCoordinate(viewRect.y + viewRect.height);
		// Both corners are converted and the absolute difference is taken, so the far edge is
		// rounded the same way as the origin.
		return new Rectangle(x1, y1, Math.abs(x2 - x1), Math.abs(y2 - y1));
	}

	public int getDpi() {
		return 96;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public float pointsToPixels(float points) {
		// Uses the fixed 96/72 ratio without zoom: 12 points become 16 pixels.
		return points * 96F / 72F;
	}

	ZoomedViewContext(ShowDocument document, ConstructorTag tag) {
		this(document);
	}
}
