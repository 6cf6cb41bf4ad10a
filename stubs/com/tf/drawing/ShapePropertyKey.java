// Plain stand-in for the drawing library's shape property key: a named value with a default.
package com.tf.drawing;

/**
 * A value key of a group. The default is what {@link PropertyContainer#getBoolean} gives for an
 * unset key; {@link PropertySet#getProperty} gives null for it.
 */
public class ShapePropertyKey extends PropertyKey {

    private final Object defaultValue;

    /**
     * The two flags (view-affecting, read-only) are kept in the callers' form; this stand-in treats
     * every key alike.
     */
    public ShapePropertyKey(String group, String name, Object defaultValue, boolean affectsView, boolean readOnly) {
        super(group, name);
        this.defaultValue = defaultValue;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }
}
