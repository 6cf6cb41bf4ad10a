// Plain stand-in for the presentation host's placeholder helpers.
package com.tf.showviewer.util;

import com.tf.drawing.AnimationContext;
import com.tf.showviewer.doc.drawingmodel.DrawingShapeModel;

/**
 * Type codes: 13 title, 14 body, 15 centred title, 16 subtitle, 17 vertical title, 18 vertical body,
 * 19 date, 20 slide number, 21 table, 22 chart, 23 picture, 24 object, 25 footer, 26 header,
 * 27 clip art, 28 diagram, 29 media.
 */
public final class PlaceholderUtils {

    private PlaceholderUtils() {
    }

    public static boolean isPlaceholder(AnimationContext shape) {
        return getPlaceholderType(shape) >= 0;
    }

    /** The type code, or -1. */
    public static int getPlaceholderType(AnimationContext shape) {
        return (shape instanceof DrawingShapeModel) ? ((DrawingShapeModel) shape).getPlaceholderType() : -1;
    }
}
