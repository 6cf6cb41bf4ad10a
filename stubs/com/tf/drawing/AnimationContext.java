// Plain stand-in for the drawing library's animation context: a shape model as views and animations see it.
package com.tf.drawing;

import java.awt.Rectangle;
import java.util.List;

/**
 * A shape model. Where everything is kept (the reader fills these, {@link ShapeRenderer} reads them):
 * <ul>
 * <li>Units: anchors, bounds, page sizes and line widths are document units, EMU (12700 a point,
 * 914400 an inch); {@link ViewContext#DEFAULT_SCALE} turns them into pixels at 96 dpi. Font sizes
 * are points. Every anchor, group children's too, is in slide coordinates.</li>
 * <li>Position and size: {@link #getAnchor()}, a {@link RectAnchor}; {@link #getBounds()} is its live
 * rectangle.</li>
 * <li>Geometry: {@link #getShapeType()}, one of the codes of {@link ShapeGeometry} (rectangle, round
 * rectangle, ellipse, triangle, ...); a {@link ShapeGeometry} under {@link #GEOMETRY} gives a custom
 * path and wins over the code.</li>
 * <li>Rotation: {@link #ROTATION} on the shape, a Double in degrees clockwise; flips:
 * {@link #isFlipHorizontal()}, {@link #isFlipVertical()}.</li>
 * <li>Fill: {@link ShadingInfo} under {@link #FILL_COLOR} inside the {@link #FILL_PROPERTY} container
 * (no colour, or {@link #FILL_ON} false: no fill).</li>
 * <li>Line: {@link ShadingInfo} under {@link #LINE_COLOR} and the {@link LineFormat} (width) under
 * {@link #LINE_FORMAT}, inside the {@link #LINE_PROPERTY} container (no colour, or {@link #LINE_ON}
 * false: no line).</li>
 * <li>Text: {@link #getTextData()}, a {@link TextFrame} of paragraphs of runs, or null.</li>
 * <li>Visibility and opacity: the "ShapeProperty" keys "visibility" (Boolean, default true) and
 * "filter.parameter" (Float 0..1, unset is opaque) on the shape.</li>
 * </ul>
 * A key of a container group ("FillProperty" ...) is kept inside that container; any other key is
 * kept on the shape itself. {@link BasicShape} implements all of this.
 */
public interface AnimationContext extends PropertySet {

    PropertyKey FILL_PROPERTY = new PropertyKey("FillProperty");

    PropertyKey LINE_PROPERTY = new PropertyKey("LineProperty");

    PropertyKey SHADOW_PROPERTY = new PropertyKey("ShadowProperty");

    PropertyKey BLIP_PROPERTY = new PropertyKey("BlipProperty");

    PropertyKey TEXT_PROPERTY = new PropertyKey("TextProperty");

    PropertyKey GEO_TEXT_PROPERTY = new PropertyKey("GeoTextProperty");

    /** Fill colour, a ShadingInfo, in the fill container. */
    ShapePropertyKey FILL_COLOR = new ShapePropertyKey("FillProperty", "fill.color", null, true, false);

    /** Whether the fill is painted, a Boolean, in the fill container. */
    ShapePropertyKey FILL_ON = new ShapePropertyKey("FillProperty", "fill.on", Boolean.TRUE, true, false);

    /** Line colour, a ShadingInfo, in the line container. */
    ShapePropertyKey LINE_COLOR = new ShapePropertyKey("LineProperty", "line.color", null, true, false);

    /** Whether the line is painted, a Boolean, in the line container. */
    ShapePropertyKey LINE_ON = new ShapePropertyKey("LineProperty", "line.on", Boolean.TRUE, true, false);

    /** The LineFormat, in the line container. */
    ShapePropertyKey LINE_FORMAT = new ShapePropertyKey("LineProperty", "line.format", null, true, false);

    /** Rotation in degrees clockwise about the centre, a Double, on the shape. */
    ShapePropertyKey ROTATION = new ShapePropertyKey("ShapeProperty", "rotation", Double.valueOf(0), true, false);

    /** A custom ShapeGeometry, on the shape. */
    ShapePropertyKey GEOMETRY = new ShapePropertyKey("ShapeProperty", "geometry", null, true, false);

    int getShapeType();

    /**
     * The child shapes (AnimationContexts) of a group or container, or null for a single shape.
     */
    List getChildren();

    /**
     * True when the container is a shape (a group or container shape).
     */
    boolean isChild();

    /**
     * The slide (or layout, master, document) holding the shape, or the parent shape of a child.
     */
    ShapeContainer getContainer();

    void setContainer(ShapeContainer container);

    /**
     * The live bounds of the anchor: changing it moves the shape.
     */
    Rectangle getBounds();

    ShapeData getData();

    /**
     * The shape's key, with value equality (an Integer, the shape id of the file).
     */
    Object getId();

    boolean isFlipHorizontal();

    void setFlipHorizontal(boolean flip);

    boolean isFlipVertical();

    void setFlipVertical(boolean flip);

    /**
     * This shape's own line format, never null; changing it changes the line.
     */
    LineFormat getLineFormat();

    TextData getTextData();

    ShapeAnchor getAnchor();

    void setAnchor(ShapeAnchor anchor);
}
