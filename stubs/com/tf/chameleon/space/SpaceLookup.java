// Plain stand-in for the animation engine's space lookup: finds an item by its element's id.
package com.tf.chameleon.space;

import java.util.Iterator;
import java.util.List;

public final class SpaceLookup {
    private SpaceLookup() {
    }

    /**
     * Walks the drawables under root. An item matches when it is an element with that id, or when
     * it is the first item of a drawable whose model has that id.
     */
    public static SpaceItem findItem(Drawable root, Object id) {
        if (root == null) {
            return null;
        }
        boolean owner = root.getModel() != null && sameId(root.getModel().getId(), id);
        List shapes = root.getShapes();
        for (Iterator it = shapes == null ? null : shapes.iterator(); it != null && it.hasNext();) {
            Object child = it.next();
            if (child instanceof SpaceItem && (owner || (child instanceof SpaceElement
                    && sameId(((SpaceElement) child).getId(), id)))) {
                return (SpaceItem) child;
            }
            if (child instanceof Drawable) {
                SpaceItem found = findItem((Drawable) child, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return owner && root instanceof SpaceItem ? (SpaceItem) root : null;
    }

    /** Ids match when equal or when they print alike (a shape id may be a number or its text). */
    public static boolean sameId(Object a, Object b) {
        return a != null && b != null && (a.equals(b) || String.valueOf(a).equals(String.valueOf(b)));
    }
}
