// Plain stand-in for the animation engine's transition filter: a kind and variant drawn as a clip or alpha.
package com.tf.chameleon.space.filter;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.Random;

public class TransitionFilter implements Filter, InputFilter {
    private final StandardFilter kind;
    private final StandardVariant variant;

    public TransitionFilter(StandardFilter kind, StandardVariant variant) {
        this.kind = kind;
        this.variant = variant;
    }

    public StandardVariant getVariant() {
        return variant;
    }

    /**
     * A copy of g that draws only the part of bounds that is visible when the fraction reveal
     * (0 to 1) has been revealed. The caller paints through it and disposes of it.
     */
    public Graphics2D prepare(Graphics2D g, Rectangle2D r, double reveal) {
        Graphics2D g2 = (Graphics2D) g.create();
        double p = Math.max(0, Math.min(1, reveal));
        if (p >= 1 || r == null) {
            return g2;
        }
        if (kind == StandardFilter.FADE) {
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) p));
        } else if (kind == StandardFilter.PEEK) {
            StandardVariant v = variant != null ? variant : StandardVariant.LEFT;
            double q = 1 - p;
            g2.clip(r);
            g2.translate(v == StandardVariant.LEFT ? -r.getWidth() * q : v == StandardVariant.RIGHT ? r.getWidth() * q : 0,
                v == StandardVariant.UP ? -r.getHeight() * q : v == StandardVariant.DOWN ? r.getHeight() * q : 0);
        } else if (kind == StandardFilter.ZOOM) {
            g2.clip(r);
            AffineTransform at = AffineTransform.getTranslateInstance(r.getCenterX(), r.getCenterY());
            at.scale(Math.max(p, 0.001), Math.max(p, 0.001));
            at.translate(-r.getCenterX(), -r.getCenterY());
            g2.transform(at);
        } else {
            g2.clip(clip(r, p));
        }
        return g2;
    }

    private Shape clip(Rectangle2D r, double p) {
        double x = r.getX(), y = r.getY(), w = r.getWidth(), h = r.getHeight();
        double cx = r.getCenterX(), cy = r.getCenterY();
        StandardVariant v = variant;
        boolean vertical = v == StandardVariant.VERTICAL || v == StandardVariant.IN_VERTICAL
            || v == StandardVariant.OUT_VERTICAL || v == StandardVariant.DOWN;
        boolean in = v == StandardVariant.IN || v == StandardVariant.IN_HORIZONTAL || v == StandardVariant.IN_VERTICAL;
        // The pieces are appended to one path; all wind the same way, so overlaps stay inside.
        GeneralPath a = new GeneralPath();
        switch (kind) {
        case WIPE:
            if (v == StandardVariant.RIGHT) {
                return new Rectangle2D.Double(x + w * (1 - p), y, w * p, h);
            } else if (v == StandardVariant.UP) {
                return new Rectangle2D.Double(x, y, w, h * p);
            } else if (v == StandardVariant.DOWN) {
                return new Rectangle2D.Double(x, y + h * (1 - p), w, h * p);
            }
            return new Rectangle2D.Double(x, y, w * p, h);
        case BLINDS:
            for (int i = 0; i < 6; i++) {
                a.append(vertical ? new Rectangle2D.Double(x + w * i / 6, y, w / 6 * p, h)
                    : new Rectangle2D.Double(x, y + h * i / 6, w, h / 6 * p), false);
            }
            return a;
        case CHECKER:
            for (int row = 0; row < 8; row++) {
                for (int col = -1; col < 8; col++) {
                    double shift = (row % 2) * 0.5 + col;
                    a.append(vertical
                        ? new Rectangle2D.Double(x + w * row / 8, y + h * shift / 8, w / 8, h / 8 * p * 2)
                        : new Rectangle2D.Double(x + w * shift / 8, y + h * row / 8, w / 8 * p * 2, h / 8), false);
                }
            }
            Area checker = new Area(a);
            checker.intersect(new Area(r));
            return checker;
        case DISSOLVE:
        case RANDOMBAR:
            Random random = new Random(7);
            int cols = kind == StandardFilter.DISSOLVE ? 24 : vertical ? 60 : 1;
            int rows = kind == StandardFilter.DISSOLVE ? 18 : vertical ? 1 : 60;
            for (int i = 0; i < cols; i++) {
                for (int j = 0; j < rows; j++) {
                    if (random.nextDouble() < p) {
                        a.append(new Rectangle2D.Double(x + w * i / cols, y + h * j / rows, w / cols + 1, h / rows + 1), false);
                    }
                }
            }
            return a;
        case STRIPS:
            boolean fromRight = v == StandardVariant.DOWN_LEFT || v == StandardVariant.UP_LEFT;
            boolean fromBottom = v == StandardVariant.UP_LEFT || v == StandardVariant.UP_RIGHT;
            double ox = fromRight ? x + w : x, oy = fromBottom ? y + h : y;
            GeneralPath tri = new GeneralPath();
            tri.moveTo((float) ox, (float) oy);
            tri.lineTo((float) (ox + (fromRight ? -2 : 2) * w * p), (float) oy);
            tri.lineTo((float) ox, (float) (oy + (fromBottom ? -2 : 2) * h * p));
            tri.closePath();
            return tri;
        case WEDGE:
            return new Arc2D.Double(cx - w, cy - h, 2 * w, 2 * h, 90 - 180 * p, 360 * p, Arc2D.PIE);
        case WHEEL:
            int spokes = v != null && v.getName().length() == 1 ? Integer.parseInt(v.getName()) : 1;
            for (int i = 0; i < spokes; i++) {
                a.append(new Arc2D.Double(cx - w, cy - h, 2 * w, 2 * h, 90 - 360.0 * i / spokes,
                    -360.0 / spokes * p, Arc2D.PIE), false);
            }
            return a;
        default:
            break;
        }
        // The centred shapes grow out of the middle, or close in from the edges when "in".
        double s = in ? 1 - p : p;
        Shape centre;
        switch (kind) {
        case CIRCLE:
            centre = new Ellipse2D.Double(cx - w * s * 0.75, cy - h * s * 0.75, w * s * 1.5, h * s * 1.5);
            break;
        case DIAMOND:
            GeneralPath d = new GeneralPath();
            d.moveTo((float) cx, (float) (cy - h * s));
            d.lineTo((float) (cx + w * s), (float) cy);
            d.lineTo((float) cx, (float) (cy + h * s));
            d.lineTo((float) (cx - w * s), (float) cy);
            d.closePath();
            centre = d;
            break;
        case PLUS:
            Area plus = new Area(new Rectangle2D.Double(cx - w * s, cy - h * s / 2, 2 * w * s, h * s));
            plus.add(new Area(new Rectangle2D.Double(cx - w * s / 2, cy - h * s, w * s, 2 * h * s)));
            centre = plus;
            break;
        case SPLIT:
            centre = vertical ? new Rectangle2D.Double(cx - w * s / 2, y, w * s, h)
                : new Rectangle2D.Double(x, cy - h * s / 2, w, h * s);
            break;
        default:
            centre = new Rectangle2D.Double(cx - w * s / 2, cy - h * s / 2, w * s, h * s);
            break;
        }
        if (!in) {
            return centre;
        }
        Area edges = new Area(r);
        edges.subtract(new Area(centre));
        return edges;
    }

    public boolean equals(Object o) {
        return o instanceof TransitionFilter && ((TransitionFilter) o).kind == kind
            && ((TransitionFilter) o).variant == variant;
    }

    public int hashCode() {
        return kind.hashCode() * 31 + (variant != null ? variant.hashCode() : 0);
    }

    public String toString() {
        return kind + (variant != null ? "(" + variant.getName() + ")" : "");
    }
}
