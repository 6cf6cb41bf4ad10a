// Plain stand-in for the drawing library's property container: a copy-on-write PropertySet.
package com.tf.drawing;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps its own values in a map and looks unset keys up in {@link #getDefaults()}. A set without
 * defaults makes and keeps an empty container the first time a container key is asked for.
 * Writers copy an inherited container before changing it (see {@link #ownContainer}).
 */
public class PropertyContainer implements PropertySet {

    private final Map values = new HashMap();

    /**
     * The set unset keys are looked up in; null here. Shapes give their parent shape.
     */
    protected PropertySet getDefaults() {
        return null;
    }

    public Object getProperty(PropertyKey key) {
        Object value = values.get(key);
        if (value == null) {
            PropertySet defaults = getDefaults();
            if (defaults != null) {
                value = defaults.getProperty(key);
            } else if (key.isContainer()) {
                value = new PropertyContainer();
                values.put(key, value);
            }
        }
        return value;
    }

    public void setProperty(PropertyKey key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    /**
     * The value as a boolean; an unset key gives its default.
     */
    public boolean getBoolean(PropertyKey key) {
        Object value = getProperty(key);
        if (value == null && key instanceof ShapePropertyKey) {
            value = ((ShapePropertyKey) key).getDefaultValue();
        }
        return Boolean.TRUE.equals(value);
    }

    public boolean isReadOnly() {
        return false;
    }

    public PropertySet copy() {
        PropertyContainer copy = new PropertyContainer();
        PropertySet defaults = getDefaults();
        if (defaults != null) {
            copy.values.putAll(defaults.copy().getPropertyMap());
        }
        for (Iterator it = values.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            Object value = e.getValue();
            if (value instanceof PropertySet) {
                value = ((PropertySet) value).copy();
            } else if (value instanceof LineFormat) {
                value = ((LineFormat) value).copy();
            }
            copy.values.put(e.getKey(), value);
        }
        return copy;
    }

    public Map getPropertyMap() {
        return values;
    }

    /**
     * The container under the key, first copied into this set when it is inherited.
     */
    protected PropertySet ownContainer(PropertyKey key) {
        PropertySet container = (PropertySet) getProperty(key);
        if (!values.containsValue(container)) {
            container = container.copy();
            setProperty(key, container);
        }
        return container;
    }
}
