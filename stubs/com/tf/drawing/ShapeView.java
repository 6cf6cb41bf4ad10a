// Plain stand-in for the drawing library's shape view: a shape's device path, box and text layout.
package com.tf.drawing;

import com.tf.drawing.util.ShapeOutlines;

import java.awt.BasicStroke;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import java.util.List;

/**
 * The view of one shape model in device pixels (EMU times the context's scale). It follows its
 * model by itself: {@link #validate()} rebuilds the path and the text layout whenever the anchor,
 * rotation, flips, line width, geometry, text or scale have changed.
 */
public class ShapeView implements ShapeDrawable {

    private static final ShapeRenderer RENDERER = new ShapeRenderer();

    protected AnimationContext model;

    /** Cleared by the shape views that paint; the renderer repaints every shape each frame. */
    protected boolean needsRepaint = true;

    private final DrawingNode drawingObject;

    private ViewContext viewContext = new ViewContext();

    private FontRenderContext fontRenderContext;

    private double[] state;

    private boolean layoutValid;

    private boolean pathRead;

    private GeneralPath path;

    private Rectangle2D box;

    private List textLines;

    private List childViews;

    private Object textView;

    private boolean locked;

    public ShapeView(AnimationContext model, DrawingObject drawingObject) {
        this.model = model;
        this.drawingObject = drawingObject;
    }

    public ShapeRenderer getRenderer() {
        return RENDERER;
    }

    public ViewContext getViewContext() {
        return viewContext;
    }

    public void setViewContext(ViewContext viewContext) {
        this.viewContext = viewContext;
    }

    public DrawingNode getDrawingObject() {
        return drawingObject;
    }

    public boolean hasFontRenderContext() {
        return fontRenderContext != null;
    }

    public void setFontRenderContext(FontRenderContext frc) {
        if (frc != null && !frc.equals(fontRenderContext)) {
            fontRenderContext = frc;
            layoutValid = false;
        }
    }

    /**
     * Brings the path and layout up to date with the model.
     *
     * @return false when the path was rebuilt and not read since
     */
    public boolean validate() {
        double[] now = captureState();
        if (!Arrays.equals(now, state)) {
            state = now;
            rebuildPath();
            layoutValid = false;
            pathRead = false;
        }
        if (!layoutValid) {
            rebuildLayout();
        }
        return pathRead;
    }

    /**
     * Rebuilds everything from the model.
     */
    public void refresh() {
        state = null;
        validate();
    }

    public void prepare() {
        refresh();
    }

    /**
     * Lays the text frame out for the font render context, when one is set.
     */
    protected void rebuildLayout() {
        TextData text = model.getTextData();
        textLines = (text instanceof TextFrame && fontRenderContext != null)
                ? TextLayouter.layout((TextFrame) text, box, scale(), fontRenderContext, model) : null;
        layoutValid = true;
    }

    /**
     * Handles an input event on the shape; nothing is handled here.
     *
     * @return true when the event was used
     */
    protected boolean handleEvent(ShapeEvent e) {
        return false;
    }

    /**
     * The outline of the shape in device pixels, rotated and flipped.
     */
    public GeneralPath getPath() {
        validate();
        pathRead = true;
        return path;
    }

    /**
     * The area the line covers, or null when the shape has no line.
     */
    public GeneralPath getOutlinePath() {
        GeneralPath p = getPath();
        if (p == null || ShapeRenderer.lineColor(model) == null) {
            return null;
        }
        return new GeneralPath(stroke().createStrokedShape(p));
    }

    /**
     * The shape's box in device pixels, before rotation.
     */
    public Rectangle getShapeBounds() {
        validate();
        return box.getBounds();
    }

    public boolean hitTest(int x, int y) {
        if (!ShapeRenderer.isVisible(model)) {
            return false;
        }
        GeneralPath p = getPath();
        if (p != null && p.contains(x, y)) {
            return true;
        }
        GeneralPath line = getOutlinePath();
        return line != null && line.contains(x, y);
    }

    public Shape getOutline() {
        return ShapeOutlines.computeOutline(this, true, true, false, true);
    }

    /**
     * The views of the children, or null when none were made.
     */
    public List getChildViews() {
        return childViews;
    }

    public void setChildViews(List childViews) {
        this.childViews = childViews;
    }

    public Object getTextView() {
        return textView;
    }

    public void setTextView(Object textView) {
        this.textView = textView;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    double scale() {
        return viewContext.getScale();
    }

    /** As of the last {@link #validate()}; the renderer reads it after {@link #getPath()}. */
    Rectangle2D box() {
        return box;
    }

    /** As of the last {@link #validate()}; the renderer reads it after {@link #getPath()}. */
    List textLines() {
        return textLines;
    }

    BasicStroke stroke() {
        return new BasicStroke((float) Math.max(1, ShapeRenderer.lineWidth(model) * scale()));
    }

    /**
     * Rotation about the box centre, then the flips when asked for (text is not flipped).
     */
    AffineTransform transform(boolean flips) {
        AffineTransform t = new AffineTransform();
        double cx = box.getCenterX(), cy = box.getCenterY();
        t.rotate(Math.toRadians(ShapeRenderer.rotation(model)), cx, cy);
        if (flips && (model.isFlipHorizontal() || model.isFlipVertical())) {
            t.translate(cx, cy);
            t.scale(model.isFlipHorizontal() ? -1 : 1, model.isFlipVertical() ? -1 : 1);
            t.translate(-cx, -cy);
        }
        return t;
    }

    private double[] captureState() {
        Rectangle b = model.getBounds();
        TextData text = model.getTextData();
        if (b == null) {
            b = new Rectangle();
        }
        return new double[] { b.x, b.y, b.width, b.height, ShapeRenderer.rotation(model),
                model.isFlipHorizontal() ? 1 : 0, model.isFlipVertical() ? 1 : 0, scale(),
                ShapeRenderer.lineWidth(model), model.getShapeType(),
                System.identityHashCode(model.getProperty(AnimationContext.GEOMETRY)),
                System.identityHashCode(text), (text instanceof TextFrame) ? ((TextFrame) text).getRevision() : 0 };
    }

    private void rebuildPath() {
        double s = scale();
        box = new Rectangle2D.Double(state[0] * s, state[1] * s, state[2] * s, state[3] * s);
        Shape outline = ShapeGeometry.createOutline(model.getShapeType(),
                (ShapeGeometry) model.getProperty(AnimationContext.GEOMETRY), box);
        path = new GeneralPath(transform(true).createTransformedShape(outline));
    }
}
