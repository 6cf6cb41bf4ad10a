// Plain stand-in for the animation engine's time condition factory.
package com.tf.chameleon.time;

import com.tf.chameleon.util.Time;

public final class TimeConditions {
    private TimeConditions() {
    }

    /** The node is shown at the time. */
    public static TimeCondition forNode(Object nodeKey, Time time) {
        return new TimeCondition(time, nodeKey);
    }
}
