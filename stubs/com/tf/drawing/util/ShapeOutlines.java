// Plain stand-in for the drawing library's outline helper: the area a shape view covers.
package com.tf.drawing.util;

import com.tf.drawing.ShapeView;

import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.util.List;

public final class ShapeOutlines {

    private ShapeOutlines() {
    }

    /**
     * The path, the line and the children's outlines as asked, in device pixels; never null.
     * Shapes cast no shadow here.
     */
    public static Shape computeOutline(ShapeView view, boolean body, boolean line, boolean shadow, boolean children) {
        GeneralPath outline = new GeneralPath();
        GeneralPath path = view.getPath();
        if (body && path != null) {
            outline.append(path, false);
        }
        GeneralPath stroke = line ? view.getOutlinePath() : null;
        if (stroke != null) {
            outline.append(stroke, false);
        }
        List views = view.getChildViews();
        if (children && views != null) {
            for (int i = 0; i < views.size(); i++) {
                outline.append(computeOutline((ShapeView) views.get(i), body, line, shadow, true), false);
            }
        }
        return outline;
    }
}
