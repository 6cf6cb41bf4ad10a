// Plain stand-in for the drawing library's shape descriptions: English names of shapes.
package com.tf.drawing.action;

import com.tf.drawing.ShapeGeometry;

import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;

public final class ShapeDescriptions {

    private static final Map STRINGS = new HashMap();

    static {
        STRINGS.put("IDS_SHAPE_DESC_GROUP", "Group");
        STRINGS.put("IDS_SHAPE_DESC_WORDART", "Word Art");
        STRINGS.put("IDS_SHAPE_DESC_OBJECT", "Object");
        STRINGS.put(typeKey(ShapeGeometry.NOT_PRIMITIVE), "Freeform");
        STRINGS.put(typeKey(ShapeGeometry.RECTANGLE), "Rectangle");
        STRINGS.put(typeKey(ShapeGeometry.ROUND_RECTANGLE), "Rounded Rectangle");
        STRINGS.put(typeKey(ShapeGeometry.ELLIPSE), "Oval");
        STRINGS.put(typeKey(ShapeGeometry.DIAMOND), "Diamond");
        STRINGS.put(typeKey(ShapeGeometry.TRIANGLE), "Isosceles Triangle");
        STRINGS.put(typeKey(ShapeGeometry.RIGHT_TRIANGLE), "Right Triangle");
        STRINGS.put(typeKey(ShapeGeometry.LINE), "Line");
        STRINGS.put(typeKey(ShapeGeometry.PICTURE_FRAME), "Picture");
        STRINGS.put(typeKey(ShapeGeometry.TEXT_BOX), "Text Box");
    }

    private ShapeDescriptions() {
    }

    /**
     * @throws MissingResourceException for an unknown key
     */
    public static String getString(String key) {
        String description = (String) STRINGS.get(key);
        if (description == null) {
            throw new MissingResourceException("No shape description " + key, ShapeDescriptions.class.getName(), key);
        }
        return description;
    }

    /**
     * @throws MissingResourceException for a type with no name
     */
    public static String getShapeTypeName(int shapeType) {
        return getString(typeKey(shapeType));
    }

    private static String typeKey(int shapeType) {
        return "IDS_SHAPE_TYPE_" + shapeType;
    }
}
