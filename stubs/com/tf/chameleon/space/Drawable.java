// Plain stand-in for the animation engine's drawable: a slide or shape view the screen paints.
package com.tf.chameleon.space;

import com.tf.chameleon.space.action.SpaceAction;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.util.List;

/**
 * Coordinates are the slide's pixels. The screen paints a slide's drawable with paintCached, then
 * each child from getShapes() with paintCached (under its model's effect filter), then the
 * slide's paintChildren for the handles.
 */
public interface Drawable {
    default Shape getOutline() {
        return getBounds();
    }

    void paintHandles(Graphics g);

    Rectangle getBounds();

    Point getOrigin();

    Dimension getSize();

    Cursor getCursor();

    SpaceAction getPrimaryAction();

    SpaceAction getSecondaryAction();

    /** The child drawables (and space items) of this drawable. */
    List getShapes();

    boolean containsPoint(Point p);

    void paintCached(Graphics g);

    void paintChildren(Graphics g);

    /** Called when the drawable is shown again. */
    void onUpdate();

    default SpaceModel getModel() {
        return null;
    }

    default boolean isHidden() {
        return false;
    }

    default Shape getRepaintArea() {
        return null;
    }
}
