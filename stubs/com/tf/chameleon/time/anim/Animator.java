// Plain stand-in for the animation engine's animator: samples one behaviour onto its target.
package com.tf.chameleon.time.anim;

import com.tf.chameleon.AnimatableNode;
import com.tf.chameleon.space.SpaceElement;
import com.tf.chameleon.space.SpaceGroup;
import com.tf.chameleon.space.SpaceModel;
import com.tf.chameleon.space.filter.FilterKind;
import com.tf.chameleon.space.filter.FilterVariant;
import com.tf.chameleon.space.filter.InputFilter;
import com.tf.chameleon.space.filter.OutputFilter;
import com.tf.chameleon.space.filter.StandardFilter;
import com.tf.chameleon.space.filter.TransitionFilter;
import com.tf.chameleon.time.anim.value.AnimValueHolder;
import com.tf.chameleon.time.anim.value.ValueHolder;
import com.tf.chameleon.util.ChameleonColor;

import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * The target is a SpaceModel (values through get/evaluate/setAnimValue, effects through its
 * filters and opacity), or an AnimatableNode (values through get/setValue) that may also be a
 * SpaceGroup (effects). begin takes the base value and the key values, sample writes the value
 * at a progress from 0 to 1, restore writes the base value back.
 */
public class Animator {
    private final AnimBehavior behavior;
    private final Object target;
    private final Object kind;
    private final List keys = new ArrayList(2);
    private AnimValueHolder base;
    private boolean discrete, additive, effect;
    private double[] path;
    private List formulas;
    private Object[] saved;
    private float savedOpacity = 1f;

    public Animator(AnimBehavior behavior, Object target) {
        this.behavior = behavior;
        this.target = target;
        this.kind = behavior.getKind();
    }

    public void begin() {
        if (behavior instanceof EffectBehavior) {
            beginEffect((EffectBehavior) behavior);
            return;
        }
        base = read();
        if (behavior instanceof MotionBehavior) {
            path = flatten(((MotionBehavior) behavior).getPath());
        } else if (behavior instanceof ISetAnimation) {
            add(eval(behavior.getToValue()));
        } else if (!behavior.getValues().isEmpty()) {
            List values = behavior.getValues();
            for (int i = 0; i < values.size(); i++) {
                add(eval(values.get(i)));
            }
            formulas = behavior.getFormulas();
            try {
                discrete = behavior instanceof ValueBehavior && ((ValueBehavior) behavior).getCalcMode() == CalcMode.DISCRETE;
            } catch (RuntimeException e) {
                discrete = false;
            }
        } else if (!behavior.getColors().isEmpty()) {
            List colors = behavior.getColors();
            for (int i = 0; i < colors.size(); i++) {
                add(ValueHolder.wrap(colors.get(i)));
            }
        } else {
            Object from = behavior.getFromValue(), to = behavior.getToValue(), by = behavior.getByValue();
            AnimValueHolder start = from != null ? eval(from) : null;
            start = start != null ? start : base;
            if (to != null) {
                add(start);
                add(eval(to));
            } else if (by != null && start != null) {
                AnimValueHolder step = eval(by);
                if (step != null) {
                    add(start);
                    add(ValueHolder.wrap(combine(start.getValue(), step.getValue(), 1, true)));
                }
            }
        }
        discrete |= behavior instanceof ISetAnimation;
        additive = behavior.getAdditiveType() == AdditiveType.SUM;
    }

    private void add(AnimValueHolder value) {
        if (value != null) {
            keys.add(value);
        }
    }

    public void sample(double p) {
        if (effect) {
            setOpacity((float) p);
        } else if (path != null) {
            write(eval(point(p)));
        } else if (!keys.isEmpty()) {
            AnimValueHolder v = interpolate(p);
            if (additive && base != null) {
                v = ValueHolder.wrap(combine(base.getValue(), v.getValue(), 1, true));
            }
            write(v);
        }
    }

    public void restore() {
        if (effect) {
            if (target instanceof SpaceModel) {
                SpaceModel m = (SpaceModel) target;
                m.setInputFilter((InputFilter) saved[0]);
                m.setOutputFilter((OutputFilter) saved[1]);
                m.setAnimation((Animation) saved[2]);
            } else if (target instanceof SpaceGroup) {
                SpaceGroup g = (SpaceGroup) target;
                g.setFilter((TransitionFilter) saved[0]);
                g.setFilterVariant((FilterVariant) saved[1]);
                g.setAnimation((Animation) saved[2]);
            }
            setOpacity(savedOpacity);
        } else if (base != null && (path != null || !keys.isEmpty())) {
            write(base);
        }
    }

    private void beginEffect(EffectBehavior e) {
        FilterKind kind = e.getFilter();
        FilterVariant variant = e.getFilterVariant();
        TransitionFilter filter = kind instanceof StandardFilter ? ((StandardFilter) kind).create(variant) : null;
        Animation direction = e.getTransition() != null ? e.getTransition() : EffectTransition.IN;
        effect = true;
        if (target instanceof SpaceModel) {
            SpaceModel m = (SpaceModel) target;
            saved = new Object[] { m.getInputFilter(), m.getOutputFilter(), m.getAnimation() };
            savedOpacity = opacity();
            m.setInputFilter(filter);
            m.setOutputFilter(variant);
            m.setAnimation(direction);
        } else if (target instanceof SpaceGroup) {
            SpaceGroup g = (SpaceGroup) target;
            saved = new Object[] { g.getFilter(), g.getFilterVariant(), g.getAnimation() };
            savedOpacity = opacity();
            g.setFilter(filter);
            g.setFilterVariant(variant);
            g.setAnimation(direction);
        } else {
            effect = false;
        }
    }

    private float opacity() {
        try {
            return target instanceof SpaceModel ? ((SpaceModel) target).getOpacity() : ((SpaceGroup) target).getOpacity();
        } catch (RuntimeException e) {
            return 1f;
        }
    }

    private void setOpacity(float opacity) {
        if (target instanceof SpaceModel) {
            ((SpaceModel) target).setOpacity(opacity);
        } else if (target instanceof SpaceGroup) {
            ((SpaceGroup) target).setOpacity(opacity);
        }
    }

    private AnimValueHolder read() {
        if (target instanceof SpaceModel) {
            return ((SpaceModel) target).getAnimValue(kind);
        } else if (target instanceof AnimatableNode) {
            AnimValueHolder v = ((AnimatableNode) target).getValue(kind);
            return v != null ? v : ((AnimatableNode) target).getDefaultValue(kind);
        }
        return null;
    }

    /** A behaviour's raw value (text, number, colour, point) as a holder for the attribute. */
    private AnimValueHolder eval(Object raw) {
        if (raw == null) {
            return null;
        } else if (target instanceof SpaceModel) {
            return ((SpaceModel) target).evaluateAnimValue(kind, raw);
        } else if (raw instanceof String) {
            try {
                raw = Double.valueOf((String) raw);
            } catch (NumberFormatException e) {
                // kept as text
            }
        }
        return ValueHolder.wrap(raw);
    }

    private void write(AnimValueHolder value) {
        if (value == null) {
            return;
        }
        if (base != null && base.getValue() instanceof Number && value.getValue() instanceof Number) {
            value = ValueHolder.wrap(number(((Number) value.getValue()).doubleValue(), base.getValue()));
        }
        if (target instanceof SpaceModel) {
            ((SpaceModel) target).setAnimValue(kind, value);
        } else if (target instanceof AnimatableNode) {
            ((AnimatableNode) target).setValue(kind, value);
        }
    }

    private AnimValueHolder interpolate(double p) {
        int n = keys.size();
        if (n == 1) {
            return formula((AnimValueHolder) keys.get(0), 0);
        }
        if (discrete) {
            int i = (int) Math.min(n - 1, Math.floor(p * n));
            return formula((AnimValueHolder) keys.get(i), i);
        }
        double pos = Math.max(0, Math.min(1, p)) * (n - 1);
        int i = (int) Math.min(n - 2, Math.floor(pos));
        AnimValueHolder a = (AnimValueHolder) keys.get(i), b = (AnimValueHolder) keys.get(i + 1);
        Object v = combine(a.getValue(), b.getValue(), pos - i, false);
        return formula(v != null ? ValueHolder.wrap(v) : (pos - i < 0.5 ? a : b), i);
    }

    /** The value of the segment from key i through its formula ($ is the value); the last formula serves the keys after it. */
    private AnimValueHolder formula(AnimValueHolder v, int i) {
        if (formulas == null || formulas.isEmpty()) {
            return v;
        }
        return ((AnimFormula) formulas.get(Math.min(i, formulas.size() - 1))).evaluate(v,
            target instanceof SpaceElement ? (SpaceElement) target : null);
    }

    /**
     * a + f * (b - a), or a + b when adding; numbers, colours, points and int arrays. Null when
     * the values cannot be combined (then a later value replaces an earlier one).
     */
    static Object combine(Object a, Object b, double f, boolean add) {
        if (a instanceof Number && b instanceof Number) {
            double x = ((Number) a).doubleValue(), y = ((Number) b).doubleValue();
            return number(add ? x + y : x + f * (y - x), a);
        } else if (a instanceof Point2D && b instanceof Point2D) {
            Point2D p = (Point2D) a, q = (Point2D) b;
            return add ? new Point2D.Double(p.getX() + q.getX(), p.getY() + q.getY())
                : new Point2D.Double(p.getX() + f * (q.getX() - p.getX()), p.getY() + f * (q.getY() - p.getY()));
        } else if (a instanceof ChameleonColor && b instanceof ChameleonColor) {
            ChameleonColor c = (ChameleonColor) a, d = (ChameleonColor) b;
            boolean same = c.getColorSpace() == d.getColorSpace();
            float[] x = (same ? c : c.toRgb()).getComponents(), y = (same ? d : d.toRgb()).getComponents();
            for (int i = 0; i < x.length && i < y.length; i++) {
                x[i] = (float) (add ? x[i] + y[i] : x[i] + f * (y[i] - x[i]));
            }
            return new ChameleonColor(same ? c.getColorSpace() : com.tf.chameleon.util.ColorSpace.RGB, x);
        } else if (a instanceof int[] && b instanceof int[] && ((int[]) a).length == ((int[]) b).length) {
            int[] x = ((int[]) a).clone(), y = (int[]) b;
            for (int i = 0; i < x.length; i++) {
                x[i] = (int) Math.round(add ? x[i] + y[i] : x[i] + f * (y[i] - x[i]));
            }
            return x;
        }
        return add ? b : null;
    }

    /** The number in the class of like. */
    static Object number(double v, Object like) {
        if (like instanceof Integer) {
            return Integer.valueOf((int) Math.round(v));
        } else if (like instanceof Long) {
            return Long.valueOf(Math.round(v));
        } else if (like instanceof Short) {
            return Short.valueOf((short) Math.round(v));
        } else if (like instanceof Float) {
            return Float.valueOf((float) v);
        }
        return Double.valueOf(v);
    }

    /** The path as x, y, distance triples along it. */
    private static double[] flatten(GeneralPath shape) {
        List points = new ArrayList();
        if (shape != null) {
            double[] c = new double[6];
            double x = 0, y = 0, d = 0;
            for (PathIterator it = new FlatteningPathIterator(shape.getPathIterator(null), 0.0005); !it.isDone(); it.next()) {
                int type = it.currentSegment(c);
                if (type == PathIterator.SEG_LINETO && !points.isEmpty()) {
                    d += Math.hypot(c[0] - x, c[1] - y);
                } else if (type != PathIterator.SEG_MOVETO && type != PathIterator.SEG_LINETO) {
                    continue;
                }
                x = c[0];
                y = c[1];
                points.add(new double[] { x, y, d });
            }
        }
        double[] flat = new double[points.size() * 3];
        for (int i = 0; i < points.size(); i++) {
            System.arraycopy(points.get(i), 0, flat, i * 3, 3);
        }
        return flat;
    }

    private Point2D.Double point(double p) {
        int n = path.length / 3;
        if (n == 0) {
            return new Point2D.Double();
        }
        double d = Math.max(0, Math.min(1, p)) * path[n * 3 - 1];
        for (int i = 1; i < n; i++) {
            if (path[i * 3 + 2] >= d) {
                double len = path[i * 3 + 2] - path[i * 3 - 1];
                double f = len > 0 ? (d - path[i * 3 - 1]) / len : 1;
                return new Point2D.Double(path[i * 3 - 3] + f * (path[i * 3] - path[i * 3 - 3]),
                    path[i * 3 - 2] + f * (path[i * 3 + 1] - path[i * 3 - 2]));
            }
        }
        return new Point2D.Double(path[n * 3 - 3], path[n * 3 - 2]);
    }
}
