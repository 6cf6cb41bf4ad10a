package com.tf.xshow.time.anim.value;

import com.tf.drawing.AnimationContext;
import com.tf.drawing.BoundsAnchor;
import com.tf.drawing.DrawingContainer;
import com.tf.drawing.FreeformAnchor;
import com.tf.drawing.RectAnchor;
import com.tf.drawing.ShapeAnchor;
import com.tf.showviewer.doc.ShowSlide;
import com.tf.showviewer.doc.drawingmodel.ContextAnchor;
import com.tf.xshow.space.SlideShape;

import java.awt.Dimension;
import java.awt.Rectangle;

/**
 * A super class for values which can be set relative to the page.
 */
public abstract class RelativeValue extends AnimatedValue {

    /**
     * True measures against the page size; false measures against the shape's bounds, or its
     * parent's bounds for a slide shape.
     */
    private final boolean relative;

    /**
     * Constructs a {@code RelativeValue} for a specified value and its
     * relativity.
     */
    protected RelativeValue(Object value, final boolean relative) {
        super(value);
        this.relative = relative;
    }

    /**
     * Fetches a size of relative context.
     */
    protected Dimension getSize(AnimationContext context) {
        // May return null when the container is not a slide or the anchor has no bounds.
        // Callers then fall back to their stored default.
        return relative ? getPageSize(context) : getShapeSize(context);
    }

    private Dimension getPageSize(AnimationContext context) {
        DrawingContainer model = context.getContainer();
        return model instanceof ShowSlide ? ((ShowSlide) model).getDocument()
                .getPageSize() : null;
    }

    private Dimension getShapeSize(AnimationContext context) {
        if (context instanceof SlideShape) {
            // For a slide shape the size comes from the parent shape, so ratios are relative to
            // the source shape rather than the one being changed.
            context = ((SlideShape) context).getParentShape();
        }
        Rectangle bounds = getBounds(context);
        return bounds == null ? null : bounds.getSize();
    }

    /**
     * Fetches a bound of animation value.
     */
    protected Rectangle getBounds(AnimationContext context) {
        ShapeAnchor anchor = context.getAnchor();
        return anchor instanceof BoundsAnchor ? ((BoundsAnchor) anchor)
                .getBounds(context) : null;
    }

    /**
     * Fetches a bound of animation value with {@link SlideShape} as a parameter.
     */
    protected Rectangle getBoundsOf(SlideShape context) {
        return getBounds(context.getParentShape());
    }

    /**
     * Returns the shape clone.
     */
    protected ShapeAnchor cloneShape(AnimationContext context) {
        // Only RectAnchor and FreeformAnchor are cloned; any other anchor yields null. Edits go to
        // the clone and reach the shape only through commitShape.
        ShapeAnchor srcAnchor = context.getAnchor();
        ShapeAnchor newAnchor = null;
        if (srcAnchor instanceof RectAnchor) {
            newAnchor = (RectAnchor) srcAnchor.clone();
        } else if (srcAnchor instanceof FreeformAnchor) {
            newAnchor = (FreeformAnchor) srcAnchor.clone();
        }
        return newAnchor;
    }

    /**
     * Updates a shape's attributes.
     */
    protected void commitShape(AnimationContext context, ShapeAnchor anchor) {
        // A context anchor is bound to this context before it is installed.
        if (anchor instanceof ContextAnchor) {
            ((ContextAnchor) anchor).setContext(
                    context);
        }
        context.setAnchor(anchor);
    }

}
