/*
 * Reads and writes one named property of a shape. resolveKey maps six property names to a
 * container key, and for those names the value lives in a nested PropertySet stored on the shape
 * under that key. On a group shape with such a key, writes fan out to every collected child, while
 * reads look only at the first target. Before touching a container set, getTarget checks whether
 * the shape's own property map holds it; if not, it copies the set and stores the copy, so the
 * change lands in the shape's own map.
 */
package com.tf.xshow.time.anim.value;

import com.tf.drawing.AnimationContext;
import com.tf.drawing.GroupShape;
import com.tf.drawing.PropertyKey;
import com.tf.drawing.PropertySet;
import com.tf.drawing.ShapeList;
import com.tf.drawing.util.ShapeListUtils;

import java.util.Collection;

/**
 * Animated value which reads and writes the specific property of shape.
 */
public class PropertyValue extends AnimatedValue {

    protected final PropertyKey property;
    protected final PropertyKey containerKey;

    /**
     * Constructs a {@code PropertyValue} for the specified property and value.
     */
    public PropertyValue(final PropertyKey prop, final Object value) {
        super(value);
        property = prop;
        containerKey = resolveKey(prop);
    }

    /**
     * Fetches the value of this attribute.
     * 
     * @return the value
     */
    @Override
    public Object evaluate(final AnimationContext context) {
        // In a group this is the first collected child; a null property value falls back to the
        // value given at construction.
        Object value = getTargets(
                context)[0]
            .getProperty(property);
        return value != null ? value : this.value;
    }

    /**
     * Updates the attribute with the value.
     */
    @Override
    public void apply(final AnimationContext context, final Object value) {
        writeProperty(context, value);
    }

    protected void writeProperty(
            final AnimationContext context, final Object value) {
        for (PropertySet prop : getTargets(context)) {
            // Read-only sets are skipped without any signal, so a write can silently change
            // nothing.
            if (!prop.isReadOnly()) {
                prop.setProperty(property, value);
            }
        }
    }

    protected PropertySet[] getTargets(AnimationContext context) {
        PropertySet[] props;
        // Groups whose property has no container key are written as a single PropertySet, just
        // like plain shapes.
        if (!(context instanceof GroupShape) || containerKey == null) {
            props = new PropertySet[1];
            props[0] = getTarget(
                context);
        } else {
            GroupShape group = (GroupShape) context;
            ShapeList shapesInGroup = ShapeListUtils.collect(group
                .getChildren(), true);
            // With no collected children the array is empty, so writeProperty does nothing.
            int childrenCount = shapesInGroup.size();
            props = new PropertySet[childrenCount];
            for (int index = 0; index < childrenCount; ++index) {
                props[index] = getTarget(
                    shapesInGroup.get(index));
            }
        }
        return props;
    }

    protected PropertySet getTarget(
            AnimationContext context) {
        PropertySet propTarget;
        if (containerKey != null) {
            propTarget = (PropertySet) context
                .getProperty(containerKey);
            Collection ownValues = context
                .getPropertyMap()
                .values();
            // The check uses the values of the shape's own map, so a set reached through
            // getProperty but not held there is replaced by a copy.
            if (!ownValues.contains(propTarget)) {
                propTarget = propTarget.copy();
                context.setProperty(containerKey, propTarget);
            }
        } else {
            // With no container key the shape itself must be a PropertySet, or this cast fails.
            propTarget = (PropertySet) context;
        }
        return propTarget;
    }

    /**
     * Matching is by exact name; any other name gives null, which makes the property be read and
     * written directly on the shape.
     */
    private static PropertyKey resolveKey(PropertyKey property) {
        String propName = property.getName();
        PropertyKey key = null;
        if (propName.equals("FillProperty")) {
            key = AnimationContext.FILL_PROPERTY;
        } else if (propName.equals("LineProperty")) {
            key = AnimationContext.LINE_PROPERTY;
        } else if (propName.equals("ShadowProperty")) {
            key = AnimationContext.SHADOW_PROPERTY;
        } else if (propName.equals("BlipProperty")) {
            key = AnimationContext.BLIP_PROPERTY;
        } else if (propName.equals("TextProperty")) {
            key = AnimationContext.TEXT_PROPERTY;
        } else if (propName.equals("GeoTextProperty")) {
            key = AnimationContext.GEO_TEXT_PROPERTY;
        }
        return key;
    }
}
