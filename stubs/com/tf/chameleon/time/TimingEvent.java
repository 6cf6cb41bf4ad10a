// Plain stand-in for the animation engine's timing event: a type on a target at a time.
package com.tf.chameleon.time;

import com.tf.chameleon.util.Time;

public class TimingEvent {
    private final Object type;
    private final Object target;
    private final Time time;

    public TimingEvent(Object type, Object target, Time time) {
        this.type = type;
        this.target = target;
        this.time = time;
    }

    /** A TimeEventType or MouseTrigger. */
    public Object getType() {
        return type;
    }

    /** A shape id, the scene's key, or null for the scene. */
    public Object getTarget() {
        return target;
    }

    public Time getTime() {
        return time;
    }

    public String toString() {
        return type + "(" + target + ")";
    }
}
