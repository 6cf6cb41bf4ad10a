// Plain stand-in for the animation engine's space event.
package com.tf.chameleon.space;

import java.util.EventObject;

public class SpaceEvent extends EventObject {
    private static final long serialVersionUID = 1L;

    private final Object element;
    private final Object attribute;
    private final Object value;

    public SpaceEvent(Object source, Object element, Object attribute, Object value) {
        super(source);
        this.element = element;
        this.attribute = attribute;
        this.value = value;
    }

    public Object getElement() {
        return element;
    }

    public Object getAttribute() {
        return attribute;
    }

    public Object getValue() {
        return value;
    }
}
