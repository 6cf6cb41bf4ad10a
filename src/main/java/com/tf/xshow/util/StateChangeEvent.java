package com.tf.xshow.util;

import java.util.EventObject;

/**
 * The event which tells {@link StateChangeListener}s what changed in the show.
 * 
 */
public class StateChangeEvent extends EventObject {

    /**
     * what changed; readers cast it to the type they expect.
     */
    private final Object state;

    /**
     * Creates an instance.
     * 
     * @param source the show whose state changed.
     * @param state what changed.
     */
    public StateChangeEvent(Object source, Object state) {
        super(source);
        this.state = state;
    }

    /**
     * Returns what changed.
     * 
     * @return what changed.
     */
    public Object getState() {
        return state;
    }
}
