/*
 * Slide-show view of a text-capable drawing shape. It caches bounds taken from its path and
 * recomputes them when its ShowShapeModel marks them dirty. Cursor, actions, handle painting,
 * cached images and toString text come from a ShapeActionSupport bound to this view. Text layout
 * waits until a font render context exists, which paintHandles takes from the first Graphics it
 * receives.
 */
package com.tf.xshow.space;

import com.tf.chameleon.space.SpaceItem;
import com.tf.chameleon.space.SpaceModel;
import com.tf.chameleon.space.action.ShapeAction;
import com.tf.drawing.DrawingNode;
import com.tf.drawing.DrawingObject;
import com.tf.drawing.ShapeEvent;
import com.tf.drawing.TextShapeView;
import com.tf.drawing.util.RectangleOutsets;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.List;

/**
 * Slide show view of a drawing shape.
 */
@SuppressWarnings({ "unused", "unchecked", "rawtypes" })
public class ShowShape extends TextShapeView implements LockableView {

	private final ShapeActionSupport actions = new ShapeActionSupport(this);

	// Soft reference, so the image may be collected and later rebuilt by paintCachedImage.
	private SoftReference cachedImage;

	private Rectangle bounds;

	// Outset copy of the previous bounds, merged in getFullBounds so repaints also cover the old
	// area.
	private Rectangle extraBounds;

	public ShowShape(ShowShapeModel model, DrawingObject drawObj) {
		super(model, drawObj);
	}

	@Override
	public void onUpdate() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SpaceModel getModel() {
		return (SpaceModel)super.model;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Rectangle getBounds() {
		// Recomputed only when validate() returns false and the model flags dirty bounds; a copy
		// is returned.
		if(!validate() && ((ShowShapeModel)model).isBoundsDirty()) {
			updateBounds();
		}

		return (bounds != null) ? bounds.getBounds() : null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Point getOrigin() {
		return super.getShapeBounds().getLocation();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Dimension getSize() {
		return super.getShapeBounds().getSize();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Cursor getCursor() {
		return actions.getCursor();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ShapeAction getPrimaryAction() {
		return actions.getPrimaryAction();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ShapeAction getSecondaryAction() {
		return actions.getSecondaryAction();
	}

	/**
	 * {@inheritDoc}
	 */
	public List getShapes() {
		DrawingNode drawObj = getDrawingObject();
		if (drawObj instanceof SpaceItem) {
			return Collections.singletonList((SpaceItem)drawObj);
		} else {
			return Collections.emptyList();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public Rectangle getFullBounds() {
		Rectangle bounds = null;
		// Null unless isHidden() is true, in which case extraBounds is merged into the returned
		// copy.
		if (isHidden()) {
			bounds = getBounds();
			if (extraBounds != null) {
				bounds.add(extraBounds);
			}
		}

		return bounds;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isHidden() {
		return ((ShowShapeModel)model).isVisible();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean containsPoint(Point pt) {
		// Hit testing is left to the superclass hitTest with the point's coordinates, unlike
		// ShowPathShape, which checks the enabled property and the paths.
		return super.hitTest(pt.x, pt.y);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void paintHandles(Graphics g) {
		// Takes the font context from this Graphics on first use and before validate(); until then
		// rebuildLayout skips layout.
		if (!hasFontRenderContext()) {
			prepareFontContext(g);
		}
		validate();
		actions.paint(g);
		needsRepaint = false;
	}

	@Override
	public void paintCached(Graphics g) {
		paintShapes(g);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void paintChildren(Graphics g) {
	}

	/**
	 * Paints the shape through the renderer.
	 */
	protected void paintShapes(Graphics g) {
		Graphics2D g2d = (Graphics2D)g;
		getRenderer().paintBody(g2d, this);
		getRenderer().paintOutline(g2d, this);
	}

	/**
	 * Draws the cached image of the shape, rebuilding it when needed.
	 */
	protected void paintCachedImage(Graphics g) {
		// Rebuilt when never built, when the reference was cleared, or whenever isVisible() is
		// true, so that last case never reuses an image.
		if (cachedImage == null || cachedImage.get() == null || ((ShowShapeModel)model).isVisible()) {
			Image image = actions.createImage();
			cachedImage = new SoftReference(image);
		}

		Rectangle r = getBounds();
		// The cached image is stretched into the current bounds rectangle.
		g.drawImage((Image)cachedImage.get(), r.x, r.y, r.width, r.height, null);
	}

	public void prepareFontContext(Graphics g) {
		setFontRenderContext(((Graphics2D)g).getFontRenderContext());
	}

	public void setVisible(boolean visibility) {
		((ShowShapeModel)model).setVisible(visibility);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void rebuildLayout() {
		// Text cannot be measured without a font render context, so layout waits until
		// prepareFontContext has run.
		if (hasFontRenderContext()) {
			super.rebuildLayout();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void refresh() {
		super.refresh();
		updateBounds();
	}

	protected void updateBounds() {
		// extraBounds is derived from the old bounds before they change, and only when they have
		// positive size.
		if ((bounds != null) && (bounds.width > 0) && (bounds.height > 0)) {
			extraBounds = RectangleOutsets.outset(bounds, 1);
		}

		GeneralPath path = getPath();
		// With no path, both the bounds and the dirty flag stay as they were, so getBounds tries
		// again on its next call.
		if (path != null) {
			bounds = path.getBounds();
			((ShowShapeModel)model).setBoundsDirty(false);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean handleEvent(ShapeEvent e) {
		boolean hit = super.handleEvent(e);
		if (!hit) {
			// Actions fire only when the superclass left the event unhandled and isTrigger accepts
			// it.
			if (ShapeActionSupport.isTrigger(e)) {
				actions.fire();
			}
		}
		return hit;
	}

	@Override
	public String toString() {
		return actions.describe();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Shape getRepaintArea() {
		return getFullBounds();
	}
}
