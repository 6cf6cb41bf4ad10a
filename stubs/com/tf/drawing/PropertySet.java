// Plain stand-in for the drawing library's property set: values stored under PropertyKeys.
package com.tf.drawing;

import java.util.Map;

public interface PropertySet {

    /**
     * The value set under the key here or inherited, or null; a container key always gives a set.
     */
    Object getProperty(PropertyKey key);

    void setProperty(PropertyKey key, Object value);

    boolean isReadOnly();

    /**
     * A detached copy holding every value visible here, containers and line formats copied too.
     */
    PropertySet copy();

    /**
     * Only the values set on this set itself, not the inherited ones.
     */
    Map getPropertyMap();
}
