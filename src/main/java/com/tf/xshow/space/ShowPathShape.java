/*
 * Slide-show view of a path shape that caches its bounds and recomputes them lazily when its
 * ShowShapeModel marks them dirty. Painting goes through the inherited renderer. Cursor, primary
 * and secondary actions, handle painting, image rendering and toString text come from a
 * ShapeActionSupport bound to this view. The model's visible flag decides whether full bounds
 * exist and whether the cached image is rebuilt on every paint.
 */
package com.tf.xshow.space;

import com.tf.chameleon.space.SpaceItem;
import com.tf.chameleon.space.SpaceModel;
import com.tf.chameleon.space.action.ShapeAction;
import com.tf.drawing.DrawingNode;
import com.tf.drawing.DrawingObject;
import com.tf.drawing.PathShapeView;
import com.tf.drawing.ShapeEvent;
import com.tf.drawing.ShapeRenderer;
import com.tf.drawing.util.RectangleOutsets;
import com.tf.drawing.util.ShapeOutlines;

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
 * Slide show view of a path shape.
 */
@SuppressWarnings({ "unused", "unchecked", "rawtypes" })
public class ShowPathShape extends PathShapeView implements LockableView {

	private final ShapeActionSupport actions = new ShapeActionSupport(this);

	// The soft reference lets the garbage collector drop the rendered image under memory pressure;
	// paintCachedImage then rebuilds it.
	private SoftReference cachedImage;

	private Rectangle bounds;

	// Result of RectangleOutsets.outset on the previous bounds, kept so the repaint area also
	// covers where the shape was before its last bounds update.
	private Rectangle extraBounds;

	public ShowPathShape(ShowShapeModel model, DrawingObject drawObj) {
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
		// Recomputed only when validate() returns false and the model reports dirty bounds. A copy
		// is returned, so callers such as getFullBounds may change it freely.
		if (!validate() && ((ShowShapeModel)model).isBoundsDirty()) {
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
		// Null unless isHidden() is true; then the current bounds are widened by extraBounds, so
		// getRepaintArea covers both old and new areas.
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
		boolean hit = false;
		// Only shapes enabled through the model's VISIBILITY property take hits; the filled path
		// is tested first, then the outline path.
		if (((ShowShapeModel)model).isEnabled()) {
			GeneralPath path = getPath();
			hit = (path != null) && path.contains(pt);
			if (!hit) {
				path = getOutlinePath();
				hit = (path != null) && path.contains(pt);
			}
		}
		return hit;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void paintHandles(Graphics g) {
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
		getRenderer().paintChildren((Graphics2D)g, this);
	}

	/**
	 * Paints the shape through the renderer.
	 */
	protected void paintShapes(Graphics g) {
		ShapeRenderer renderer = getRenderer();
		renderer.paintBody((Graphics2D)g, this);
		renderer.paintOutline((Graphics2D)g, this);
	}

	/**
	 * Draws the cached image of the shape, rebuilding it when needed.
	 */
	protected void paintCachedImage(Graphics g) {
		// Rebuilt when never built, when the reference was cleared, or whenever isVisible() is
		// true.
		if (cachedImage == null || cachedImage.get() == null || ((ShowShapeModel)model).isVisible()) {
			Image image = actions.renderImage(g);
			cachedImage = new SoftReference(image);
		}

		Rectangle r = getBounds();
		// The cached image is stretched into the current bounds, whatever its own size.
		g.drawImage((Image)cachedImage.get(), r.x, r.y, r.width, r.height, null);
	}

	public void setVisible(boolean visibility) {
		((ShowShapeModel)model).setVisible(visibility);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean handleEvent(ShapeEvent e) {
		boolean hit = super.handleEvent(e);
		// Actions fire only when the superclass did not handle the event and
		// ShapeActionSupport.isTrigger accepts it; the superclass result is still returned.
		if (!hit) {
			if (ShapeActionSupport.isTrigger(e)) {
				actions.fire();
			}
		}
		return hit;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void refresh() {
		super.refresh();
		// Bounds are rebuilt right after a refresh instead of waiting for the dirty check in
		// getBounds.
		updateBounds();
	}

	protected void updateBounds() {
		// extraBounds is derived from the old bounds before they are replaced, and only when they
		// have positive width and height; otherwise the previous extraBounds stays.
		if ((bounds != null) && (bounds.width > 0) && (bounds.height > 0)) {
			extraBounds = RectangleOutsets.outset(bounds, 1);
		}

		Shape outline = ShapeOutlines.computeOutline(this, true, true, true, true);
		// Bounds come from the outline computed by ShapeOutlines, and the model's dirty flag is
		// always cleared afterwards.
		bounds = outline.getBounds();
		((ShowShapeModel)model).setBoundsDirty(false);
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
