// Plain stand-in for the drawing library's shape geometry: shape type codes and outlines.
package com.tf.drawing;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

/**
 * The shape type codes of {@link AnimationContext#getShapeType()}, and a custom path: a path drawn
 * in a frame, stretched to the shape's box. Types without an outline of their own are drawn as their
 * box.
 */
public class ShapeGeometry {

    /** A custom path (set a ShapeGeometry under AnimationContext.GEOMETRY). */
    public static final int NOT_PRIMITIVE = 0;

    public static final int RECTANGLE = 1;

    /** Corners rounded by a sixth of the shorter side. */
    public static final int ROUND_RECTANGLE = 2;

    public static final int ELLIPSE = 3;

    public static final int DIAMOND = 4;

    /** Isosceles, apex at the top centre. */
    public static final int TRIANGLE = 5;

    /** Right angle at the bottom left. */
    public static final int RIGHT_TRIANGLE = 6;

    /** From the top left to the bottom right corner of the box. */
    public static final int LINE = 20;

    public static final int PICTURE_FRAME = 75;

    public static final int TEXT_BOX = 202;

    private final Shape path;

    private final Rectangle2D frame;

    /**
     * @param path the outline, in any units
     * @param frame the box of those units that maps onto the shape's box
     */
    public ShapeGeometry(Shape path, Rectangle2D frame) {
        this.path = path;
        this.frame = frame;
    }

    /**
     * Copies the source rectangle into the destination one.
     */
    public static void copy(Rectangle src, Rectangle dst) {
        dst.setBounds(src);
    }

    /**
     * The path stretched to the box.
     */
    public Shape createShape(Rectangle2D box) {
        AffineTransform t = new AffineTransform();
        t.translate(box.getX(), box.getY());
        t.scale(frame.getWidth() > 0 ? box.getWidth() / frame.getWidth() : 1,
                frame.getHeight() > 0 ? box.getHeight() / frame.getHeight() : 1);
        t.translate(-frame.getX(), -frame.getY());
        return t.createTransformedShape(path);
    }

    /**
     * The outline of a shape of the type in the box; the custom geometry wins when given.
     */
    public static Shape createOutline(int shapeType, ShapeGeometry custom, Rectangle2D box) {
        if (custom != null) {
            return custom.createShape(box);
        }
        double x = box.getX(), y = box.getY(), w = box.getWidth(), h = box.getHeight();
        switch (shapeType) {
        case ROUND_RECTANGLE:
            double arc = Math.min(w, h) / 3;
            return new RoundRectangle2D.Double(x, y, w, h, arc, arc);
        case ELLIPSE:
            return new Ellipse2D.Double(x, y, w, h);
        case DIAMOND:
            return polygon(new double[] { x + w / 2, y, x + w, y + h / 2, x + w / 2, y + h, x, y + h / 2 });
        case TRIANGLE:
            return polygon(new double[] { x + w / 2, y, x + w, y + h, x, y + h });
        case RIGHT_TRIANGLE:
            return polygon(new double[] { x, y, x + w, y + h, x, y + h });
        case LINE:
            return new Line2D.Double(x, y, x + w, y + h);
        default:
            return new Rectangle2D.Double(x, y, w, h);
        }
    }

    private static Shape polygon(double[] xy) {
        GeneralPath p = new GeneralPath();
        p.moveTo((float) xy[0], (float) xy[1]);
        for (int i = 2; i < xy.length; i += 2) {
            p.lineTo((float) xy[i], (float) xy[i + 1]);
        }
        p.closePath();
        return p;
    }
}
