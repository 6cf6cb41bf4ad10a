/*
 * Shows a SlideNode inside a DocumentView at a fixed origin, sized in device pixels. It builds
 * shape views through SlideViewFactory and paints the slide's layout shape within its bounds,
 * either directly or through a cached image that is rebuilt when its size changes. It also listens
 * to the node so its actions are updated on each space change. A lock flag is pushed down to every
 * shape: while locked, hit testing uses the whole slide rectangle, and once unlocked it uses the
 * union of the shapes' outlines.
 */
package com.tf.xshow.space;

import com.tf.chameleon.space.Drawable;
import com.tf.chameleon.space.SpaceEvent;
import com.tf.chameleon.space.SpaceGroup;
import com.tf.chameleon.space.SpaceListener;
import com.tf.chameleon.space.action.SpaceAction;
import com.tf.drawing.AnimationContext;
import com.tf.drawing.IShapeList;
import com.tf.drawing.ShapeContainer;
import com.tf.drawing.ShapeDrawable;
import com.tf.drawing.ShapePainter;
import com.tf.drawing.ShapeViewFactory;
import com.tf.drawing.TextFrame;
import com.tf.showviewer.doc.ShowSlide;
import com.tf.showviewer.doc.drawingmodel.TextBody;
import com.tf.showviewer.documentview.DocumentView;
import com.tf.showviewer.slideview.BaseSlideView;
import com.tf.showviewer.text.TextModel;
import com.tf.showviewer.text.UnitConverter;
import com.tf.showviewer.text.view.TextView;
import com.tf.xshow.space.text.TextRootSpaceView;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SlideView extends BaseSlideView implements LockableDrawable, SpaceListener {
    
    /** A pre-allocated point. */
    private static final Point ORIGIN = new Point();
    /**
     * Supplies the cursor, primary and secondary actions, handle painting and the toString text;
     * refreshed in onSpaceChanged.
     */
    private final SlideViewActions actions;
    
    /**
     * Starts locked, so getOutline returns the whole slide rectangle until setLocked(false) is
     * called.
     */
    private boolean locked = true;
    
    /**
     * A soft reference lets the cached image be dropped under memory pressure; paintCachedImage
     * then paints it again, as it does after a change of size.
     */
    private SoftReference cachedImage;
    
    public SlideView(SlideNode node, DocumentView documentView) {
        super(node, documentView);
        
        // Registering here makes every filter, variant or animation change on the node reach
        // onSpaceChanged.
        node.addListener(this);
        
        this.actions = new SlideViewActions(this);
    }

    /**
     * Prepares every shape view that is a ShapeDrawable; the slide loaders call this right after
     * creating the view, so shapes are ready before first use.
     */
    public void refreshShapes() {
        List shapes = getShapes();
        for (Drawable drawable : (List<Drawable>)shapes) {
            if (drawable instanceof ShapeDrawable) {
                ((ShapeDrawable)drawable).prepare();
            }
        }
    }
    
    public ShowSlide getSlideDocument() {
        return ((SlideNode) model).getParent();
    }
    
    /**
     * Recollects the node's animations when the model is a SlideNode; any other model is left
     * alone.
     */
    public void onUpdate() {
        if (model instanceof SlideNode) {
            ((SlideNode) model).refreshAnimations();
        }
    }

    public SpaceGroup getSpace() {
        return (SpaceGroup) model;
    }

    public Rectangle getBounds() {
        return computeBounds();
    }

    /**
     * Origin (0, 0) plus the device size. At 150 percent the size is scaled through the document
     * view's toDeviceSize, so the bounds grow with the zoom.
     */
    public Rectangle computeBounds() {
        Point origin = getOrigin();
        Dimension size = getSize();
        return new Rectangle(origin.x, origin.y, size.width, size.height);
    }

    public Point getOrigin() {
        return ORIGIN;
    }
    
    @Override
    public Dimension getSize() {
        // Converts the model's document-unit size to device pixels through the owning document
        // view.
        return documentView.toDeviceSize(super.getSize());
    }

    public Cursor getCursor() {
        return this.actions.getCursor();
    }

    public SpaceAction getPrimaryAction() {
        return this.actions.getPrimaryAction();
    }

    public SpaceAction getSecondaryAction() {
        return this.actions.getSecondaryAction();
    }

    /**
     * Builds a new list of shape views on each call, one per model shape in order. With no shapes,
     * the shared immutable empty list is returned, so callers must not add to it.
     */
    public List getShapes() {
        IShapeList shapes = this.model.getShapeList();
        List drawables = null;
        if (shapes.getShapeCount() > 0) {
            drawables = new ArrayList(shapes.getShapeCount());
            for (int i = 0; i < shapes.getShapeCount(); i++) {
                AnimationContext shape = shapes.getShape(i);
                drawables.add((Drawable) getShapeView(shape));
            }
        } else {
            drawables = Collections.emptyList();
        }
        return drawables;
    }

    /**
     * Locked: the full slide rectangle. Unlocked: the union of the shape outlines that are
     * non-null with non-empty bounds, or null if no shape qualifies.
     */
    public Shape getOutline() {
        if (this.locked) {
            return computeBounds();
        }
        
        GeneralPath outline = null;
        List shapes = getShapes();
        if (!shapes.isEmpty()) {
            for (Drawable drawable : (List<Drawable>)shapes) {
                Shape shape = drawable.getOutline();
                if (shape != null && !shape.getBounds().isEmpty()) {
                    if (outline == null) {
                        outline = new GeneralPath();
                    }
                    outline.append(shape, false);
                }
            }
        }
        return outline;
    }
    
    /**
     * True if the slide itself is locked, or else if any shape is locked. Every shape view is cast
     * to LockableDrawable, so a shape of another type throws ClassCastException here.
     */
    public boolean isLocked() {
        if (this.locked) {
            return this.locked;
        }
        
        List shapes = getShapes();
        if (!shapes.isEmpty()) {
            for (Drawable shape : (List<Drawable>) shapes) {
                if (((LockableDrawable) shape).isLocked()) {
                    return true;
                }
            }
        }
        
        return false;
    }

    public boolean containsPoint(Point p) {
        return computeBounds().contains(p);
    }
    
    public void paintHandles(Graphics g) {
        this.actions.paintHandles(g);
    }
    
    public void paintCached(Graphics g) {
        paintCachedImage(g);
    }
    
    public void paintShapes(Graphics g) {
        paintChildren(g);
    }
    
    @Override
    public void paint(Graphics g, boolean shadowIncluded) {
        paintSlide(g);
    }

    /**
     * Paints the layout shape into the slide bounds, skipping all work when the graphics clip does
     * not touch those bounds; with no clip it always paints.
     */
    public void paintSlide(Graphics g) {
        Rectangle r = computeBounds();
        
        // Do the clip test to prevent the drawing over this slide.
        boolean draw = true;
        Shape clip = g.getClip();
        if (clip != null) {
            draw = clip.intersects(r);
        }
        
        if (draw) {
            AnimationContext context = this.model.getLayoutShape();
            
            // Attach the shape to this slide while it is painted, then restore
            // its previous container.
            ShapeContainer old = context.getContainer();
            // The layout shape may belong to another container, so it is attached to this model
            // only for the paint and its old container is restored afterwards; the reference check
            // avoids needless resets.
            if (old != this.model) {
                context.setContainer(this.model);
            }
            
            ShapePainter.paint((Graphics2D)g, r, context);
            
            if (old != this.model) {
                context.setContainer(old);
            }
        }
    }

    @Override
    public void paintIfVisible(Graphics g) {
        if (this.model.isVisible()) {
            super.paintIfVisible(g);
        }
    }
    
    /**
     * Paints only each shape's handles, not the shapes themselves.
     */
    @Override
    public void paintChildren(Graphics g) {
        List drawables = getShapes();
        for (Drawable drawable : (List<Drawable>) drawables) {
            drawable.paintHandles(g);
        }
    }
    
    protected void paintDirect(Graphics g) {
        paintSlide(g);
    }

    protected void paintCachedImage(Graphics g) {
        Dimension size = getSize();
        Image image = (this.cachedImage == null) ? null : (Image) this.cachedImage.get();
        // Painted again when dropped, or when the zoom has changed the slide's size.
        if ((image == null) || (image.getWidth(null) != size.width) || (image.getHeight(null) != size.height)) {
            Graphics2D g2 = (Graphics2D) g;
            GraphicsConfiguration gc = g2.getDeviceConfiguration();
            
            image = gc.createCompatibleImage(size.width, size.height);
            
            Graphics imageGraphics = image.getGraphics();
            paintSlide(imageGraphics);
            imageGraphics.dispose();
            
            // The image is drawn at (0, 0), matching the fixed origin used by computeBounds.
            this.cachedImage = new SoftReference(image);
        }
        
        g.drawImage(image, 0, 0, null);
    }
    
    /**
     * Created once on first use and kept in the inherited field.
     */
    public ShapeViewFactory getViewFactory() {
        if (this.viewFactory == null) {
            this.viewFactory = new SlideViewFactory(this);
        }
        return this.viewFactory;
    }
    
    /**
     * Sets the slide's flag and the same flag on every current shape view, so after
     * setLocked(false) isLocked is false until some shape is locked again.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        
        List shapes = getShapes();
        if (!shapes.isEmpty()) {
            for (Drawable shape : (List<Drawable>) shapes) {
                ((LockableDrawable) shape).setLocked(locked);
            }
        }
    }
    
    public void onSpaceChanged(SpaceEvent event) {
        this.actions.update();
    }
    
    /**
     * Does nothing when the frame has no text body, or when the body has no text model.
     */
    @Override
    public void attachTextView(TextFrame textBox, ShapeDrawable drawable) {
        TextBody textBody = (TextBody)textBox.getTextBody();
        if (textBody == null) {
            return;
        }

        TextModel textModel = textBody.getTextModel();
        if (textModel != null) {
            // The frame is given to the text model before the view is built on it.
            textModel.setTextFrame(textBox);

            TextView textView = new TextRootSpaceView(drawable, textModel);
            // The owning document view is cast to UnitConverter, which SlideShowView implements;
            // another document view type would fail here.
            textView.setUnitConverter((UnitConverter)getDocumentView());
            drawable.setTextView(textView);
        }
    }
    
    @Override
    public String toString() {
        return this.actions.describe();
    }
}
