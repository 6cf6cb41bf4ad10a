// Plain stand-in for the animation engine's time condition: a time, or a node shown at a time.
package com.tf.chameleon.time;

import com.tf.chameleon.util.Time;
import com.tf.chameleon.util.TimeValue;

/**
 * As given by a scene's createTimeNodes: with a node, the node is shown at the time; without one
 * it is an auto-advance time of the scene. Subclasses are the conditions of a node's begin and
 * end, where the time is an offset.
 */
public class TimeCondition implements TimeConstraint {
    private final Time time;
    private final Object node;

    public TimeCondition(Time time) {
        this(time, null);
    }

    protected TimeCondition(Time time, Object node) {
        this.time = time;
        this.node = node;
    }

    public Time getTime() {
        return time;
    }

    public Object getNode() {
        return node;
    }

    /** The time in milliseconds: 0 when none is given, -1 when indefinite or unresolved. */
    public long getMillis() {
        if (time == null) {
            return 0;
        }
        return time instanceof TimeValue && !((TimeValue) time).isFinite() ? -1 : time.toMillis();
    }

    public String toString() {
        return getClass().getSimpleName() + "(" + (node != null ? node + "@" : "") + time + ")";
    }
}
