// Plain stand-in for the drawing library's shape list helpers: collecting the shapes of a group.
package com.tf.drawing.util;

import com.tf.drawing.AnimationContext;
import com.tf.drawing.GroupShape;
import com.tf.drawing.ShapeList;

import java.util.List;

public final class ShapeListUtils {

    private ShapeListUtils() {
    }

    /**
     * The shapes of the list in order; with deep, nested groups give their shapes in their place.
     */
    public static ShapeList collect(List children, boolean deep) {
        ShapeList list = new ShapeList();
        collect(children, deep, list);
        return list;
    }

    private static void collect(List children, boolean deep, ShapeList list) {
        if (children == null) {
            return;
        }
        for (int i = 0; i < children.size(); i++) {
            AnimationContext child = (AnimationContext) children.get(i);
            if (deep && child instanceof GroupShape && child.getChildren() != null) {
                collect(child.getChildren(), true, list);
            } else {
                list.add(child);
            }
        }
    }
}
