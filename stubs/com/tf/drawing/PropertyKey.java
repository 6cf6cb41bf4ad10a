// Plain stand-in for the drawing library's property key: names a value kept in a PropertySet.
package com.tf.drawing;

/**
 * A key of a value kept in a {@link PropertySet}. {@link #getName()} is the group of the key. A bare
 * key (no id) names a container: its value is itself a {@link PropertySet}, see the container keys
 * of {@link AnimationContext}. Keys with a group and id are equal when both are equal, so a key made
 * twice finds the same value.
 */
public class PropertyKey {

    private final String name;

    private final String id;

    public PropertyKey(String name) {
        this(name, null);
    }

    protected PropertyKey(String name, String id) {
        this.name = name;
        this.id = id;
    }

    /**
     * The group, e.g. "FillProperty" or "ShapeProperty".
     */
    public String getName() {
        return name;
    }

    public boolean isContainer() {
        return id == null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PropertyKey)) {
            return false;
        }
        PropertyKey other = (PropertyKey) o;
        return name.equals(other.name) && (id == null ? other.id == null : id.equals(other.id));
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + (id == null ? 0 : id.hashCode());
    }

    @Override
    public String toString() {
        return id == null ? name : name + "." + id;
    }
}
