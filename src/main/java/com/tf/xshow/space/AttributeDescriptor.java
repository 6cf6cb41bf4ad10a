package com.tf.xshow.space;

import com.tf.chameleon.time.anim.value.AnimValueHolder;
import com.tf.chameleon.util.ChameleonColor;
import com.tf.drawing.AnimationContext;
import com.tf.drawing.ShapePropertyKey;
import com.tf.showviewer.text.TextStyles;
import com.tf.xshow.time.anim.value.AnimatedValue;
import com.tf.xshow.time.anim.value.CenterOffsetPointValue;
import com.tf.xshow.time.anim.value.CenterXValue;
import com.tf.xshow.time.anim.value.CenterYValue;
import com.tf.xshow.time.anim.value.ColorAnimValue;
import com.tf.xshow.time.anim.value.ColorValue;
import com.tf.xshow.time.anim.value.DefaultAnimValue;
import com.tf.xshow.time.anim.value.DoublePropertyValue;
import com.tf.xshow.time.anim.value.HeightScaleValue;
import com.tf.xshow.time.anim.value.IntegerPropertyValue;
import com.tf.xshow.time.anim.value.PropertyValue;
import com.tf.xshow.time.anim.value.ScalePointValue;
import com.tf.xshow.time.anim.value.TextStringValue;
import com.tf.xshow.time.anim.value.WidthScaleValue;
import com.tf.xshow.time.anim.value.eval.BoldEvaluator;
import com.tf.xshow.time.anim.value.eval.BooleanEvaluator;
import com.tf.xshow.time.anim.value.eval.ColorEvaluator;
import com.tf.xshow.time.anim.value.eval.Evaluator;
import com.tf.xshow.time.anim.value.eval.FillTypeEvaluator;
import com.tf.xshow.time.anim.value.eval.FontScaledEvaluator;
import com.tf.xshow.time.anim.value.eval.ItalicEvaluator;
import com.tf.xshow.time.anim.value.eval.MillisToMinutesEvaluator;
import com.tf.xshow.time.anim.value.eval.PointScaleEvaluator;
import com.tf.xshow.time.anim.value.eval.StringExpressionEvaluator;
import com.tf.xshow.time.anim.value.eval.VisibleEvaluator;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.Map;

/**
 * The animated attributes of a slide shape by name: for each, the value that reads and writes it
 * on the shape, the evaluator that turns a behaviour's raw value into the attribute's type, that
 * type, and whether a change moves the shape's bounds.
 */
public final class AttributeDescriptor {

    /**
     * The fill type, kept in the fill container.
     */
    private static final ShapePropertyKey FILL_TYPE = new ShapePropertyKey(
            "FillProperty", "fill.type", Integer.valueOf(0), true, false);

    private static final Map descriptors = new HashMap(32);

    static {
        ChameleonColor black = new ChameleonColor(Color.black);
        Evaluator expression = StringExpressionEvaluator.getInstance();
        Evaluator color = ColorEvaluator.getInstance();
        // Positions and sizes are ratios of the page; rotations are degrees clockwise.
        add("ppt_x", new CenterXValue(true), expression, Double.class, true);
        add("ppt_y", new CenterYValue(true), expression, Double.class, true);
        add("ppt_w", new WidthScaleValue(true), expression, Double.class, true);
        add("ppt_h", new HeightScaleValue(true), expression, Double.class, true);
        AnimatedValue rotation = new DoublePropertyValue(AnimationContext.ROTATION, Double.valueOf(0));
        add("r", rotation, MillisToMinutesEvaluator.getInstance(), Double.class, true);
        add("style.rotation", rotation, expression, Double.class, true);
        add("style.visibility", new PropertyValue(ShapeProperties.VISIBILITY, Boolean.TRUE),
                VisibleEvaluator.getInstance(), Boolean.class, false);
        AnimatedValue opacity = new PropertyValue(ShapeProperties.FILTER_PARAMETER, Float.valueOf(1f));
        add("style.opacity", opacity, expression, Float.class, false);
        add("filter.parameter", opacity, expression, Float.class, false);
        AnimatedValue fillColor = new ColorValue(AnimationContext.FILL_COLOR, black);
        add("fillcolor", fillColor, color, ChameleonColor.class, false);
        add("fill.color", fillColor, color, ChameleonColor.class, false);
        add("fill.type", new IntegerPropertyValue(FILL_TYPE, Integer.valueOf(0)),
                FillTypeEvaluator.getInstance(), Integer.class, false);
        add("fill.on", new PropertyValue(AnimationContext.FILL_ON, Boolean.TRUE),
                BooleanEvaluator.getInstance(), Boolean.class, false);
        add("stroke.color", new ColorValue(AnimationContext.LINE_COLOR, black), color, ChameleonColor.class, false);
        add("stroke.on", new PropertyValue(AnimationContext.LINE_ON, Boolean.TRUE),
                BooleanEvaluator.getInstance(), Boolean.class, false);
        // Text styles are read from the first run and written to the whole text.
        add("style.color", new ColorAnimValue(TextStyles.COLOR, black), color, ChameleonColor.class, false);
        add("style.fontWeight", new DefaultAnimValue(TextStyles.BOLD, Boolean.FALSE),
                BoldEvaluator.getInstance(), Boolean.class, false);
        add("style.fontStyle", new DefaultAnimValue(TextStyles.ITALIC, Boolean.FALSE),
                ItalicEvaluator.getInstance(), Boolean.class, false);
        add("style.fontFamily", new TextStringValue(""), Evaluator.IDENTITY, String.class, false);
        add("style.fontSize", new DefaultAnimValue(TextStyles.FONT_SIZE, Integer.valueOf(TextStyles.DEFAULT_FONT_SIZE)),
                FontScaledEvaluator.getInstance(), Integer.class, false);
        // A motion path moves the centre by ratios of the page from where it started; a scale is
        // a ratio of the shape's own size.
        add("location.relative", new CenterOffsetPointValue(true, true), Evaluator.IDENTITY,
                Point2D.Double.class, true);
        add("size", new ScalePointValue(false), PointScaleEvaluator.getInstance(), Point2D.Double.class, true);
    }

    private final AnimatedValue applier;

    private final Evaluator evaluator;

    private final Class valueType;

    private final boolean affectsBounds;

    private AttributeDescriptor(AnimatedValue applier, Evaluator evaluator, Class valueType, boolean affectsBounds) {
        this.applier = applier;
        this.evaluator = evaluator;
        this.valueType = valueType;
        this.affectsBounds = affectsBounds;
    }

    private static void add(String name, AnimatedValue applier, Evaluator evaluator, Class valueType,
            boolean affectsBounds) {
        descriptors.put(name, new AttributeDescriptor(applier, evaluator, valueType, affectsBounds));
    }

    /**
     * Returns null for a name that is not animated.
     */
    public static AttributeDescriptor forName(String name) {
        return (AttributeDescriptor) descriptors.get(name);
    }

    public AnimatedValue getApplier() {
        return applier;
    }

    public boolean affectsBounds() {
        return affectsBounds;
    }

    /**
     * The attribute's current value on the shape, or null for an unknown name.
     */
    public static AnimValueHolder readValue(String name, AnimationContext shape) {
        AttributeDescriptor descriptor = forName(name);
        return (descriptor == null) ? null : descriptor.applier.wrapEvaluated(shape);
    }

    /**
     * A behaviour's raw value evaluated for the attribute; an unknown name leaves it as it is.
     */
    public static Object evaluate(String name, SlideShape shape, Object value) {
        AttributeDescriptor descriptor = forName(name);
        return (descriptor == null) ? value : descriptor.evaluator.evaluate(value, shape);
    }

    public static Class getValueType(String name) {
        AttributeDescriptor descriptor = forName(name);
        return (descriptor == null) ? null : descriptor.valueType;
    }

    public static AnimValueHolder createHolder(String name, Object value) {
        return AnimatedValue.wrap(value);
    }
}
