// Plain stand-in for the drawing library's shape type helpers: kinds of shape type codes.
package com.tf.drawing.util;

import com.tf.drawing.ShapeGeometry;

public final class ShapeTypeUtils {

    private ShapeTypeUtils() {
    }

    /**
     * True for a preset drawn as one outline: not a custom path, picture or word art.
     */
    public static boolean isPlainShapeType(int shapeType) {
        return shapeType > ShapeGeometry.NOT_PRIMITIVE && shapeType != ShapeGeometry.PICTURE_FRAME
                && !isWordArt(shapeType);
    }

    /**
     * True for the word art codes, 136 to 175.
     */
    public static boolean isWordArt(int shapeType) {
        return shapeType >= 136 && shapeType <= 175;
    }
}
