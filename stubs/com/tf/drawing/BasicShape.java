// Plain stand-in for the drawing library's shape model: every AnimationContext member on plain fields.
package com.tf.drawing;

import java.awt.Rectangle;
import java.util.List;

/**
 * A shape model. Unset values (properties, type, id, flips, text, data) come from
 * {@link #getParentShape()}, so a model made over another shape starts as its copy and keeps only
 * what is changed on it.
 */
public class BasicShape extends PropertyContainer implements DrawingShape {

    private Object id;

    private int shapeType = -1;

    private ShapeAnchor anchor = new RectAnchor();

    private ShapeContainer container;

    private List children;

    private Boolean flipHorizontal;

    private Boolean flipVertical;

    private ShapeData data;

    private TextData textData;

    /**
     * The shape this one inherits its unset values from; none here.
     */
    public AnimationContext getParentShape() {
        return null;
    }

    @Override
    protected PropertySet getDefaults() {
        return getParentShape();
    }

    public Object getId() {
        return (id == null && getParentShape() != null) ? getParentShape().getId() : id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public int getShapeType() {
        return (shapeType < 0 && getParentShape() != null) ? getParentShape().getShapeType() : shapeType;
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

    public List getChildren() {
        return children;
    }

    public void setChildren(List children) {
        this.children = children;
    }

    public boolean isChild() {
        return container instanceof AnimationContext;
    }

    public ShapeContainer getContainer() {
        return container;
    }

    public void setContainer(ShapeContainer container) {
        this.container = container;
    }

    public Rectangle getBounds() {
        return anchor.getBounds(this);
    }

    public ShapeAnchor getAnchor() {
        return anchor;
    }

    public void setAnchor(ShapeAnchor anchor) {
        this.anchor = anchor;
    }

    public ShapeData getData() {
        return (data == null && getParentShape() != null) ? getParentShape().getData() : data;
    }

    public void setData(ShapeData data) {
        this.data = data;
    }

    public TextData getTextData() {
        return (textData == null && getParentShape() != null) ? getParentShape().getTextData() : textData;
    }

    public void setTextData(TextData textData) {
        this.textData = textData;
    }

    public boolean isFlipHorizontal() {
        if (flipHorizontal == null) {
            return getParentShape() != null && getParentShape().isFlipHorizontal();
        }
        return flipHorizontal.booleanValue();
    }

    public void setFlipHorizontal(boolean flip) {
        flipHorizontal = Boolean.valueOf(flip);
    }

    public boolean isFlipVertical() {
        if (flipVertical == null) {
            return getParentShape() != null && getParentShape().isFlipVertical();
        }
        return flipVertical.booleanValue();
    }

    public void setFlipVertical(boolean flip) {
        flipVertical = Boolean.valueOf(flip);
    }

    public LineFormat getLineFormat() {
        PropertySet line = ownContainer(LINE_PROPERTY);
        LineFormat format = (LineFormat) line.getProperty(LINE_FORMAT);
        if (format == null) {
            format = new LineFormat();
            line.setProperty(LINE_FORMAT, format);
        }
        return format;
    }
}
