package com.tf.xshow.space;

import com.tf.drawing.ShapePropertyKey;

/**
 * A collection of custom properties of shapes.
 * 
 *
 */
public final class ShapeProperties {

    /**
     * Holds only constants and is never instantiated. All keys share the "ShapeProperty" group.
     * VISIBILITY defaults to TRUE, EVENT_TRIGGER to FALSE, FILTER_PARAMETER to 0, and the rest to
     * null.
     */
    private ShapeProperties() {
    }
    
    /**
     * A property whether the shape is drawn or not.
     */
    public static final ShapePropertyKey VISIBILITY = new ShapePropertyKey(
            "ShapeProperty", "visibility", Boolean.TRUE, true, false);
    
    /**
     * A property represents a type of the shape transition.
     */
    public static final ShapePropertyKey FILTER_TYPE = new ShapePropertyKey(
            "ShapeProperty", "filter.type", null, false, false);
    
    /**
     * A property represents a variant of the shape transition.
     */
    public static final ShapePropertyKey FILTER_VARIANT = new ShapePropertyKey(
            "ShapeProperty", "filter.variant", null, false, false);
    
    /**
     * A property represents a direction of the shape transition.
     */
    public static final ShapePropertyKey FILTER_DIRECTION = new ShapePropertyKey(
            "ShapeProperty", "filter.direction", null, false, false);
    
    /**
     * A property represents a parameter of the shape transition.
     */
    public static final ShapePropertyKey FILTER_PARAMETER = new ShapePropertyKey(
            "ShapeProperty", "filter.parameter", 0f, false, false);
    
    /**
     * A property represents the trigger of the shape transition.
     */
    public static final ShapePropertyKey EVENT_TRIGGER = new ShapePropertyKey(
            "ShapeProperty", "event.trigger", Boolean.FALSE, false, false);
}
