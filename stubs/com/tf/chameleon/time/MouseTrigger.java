// Plain stand-in for the animation engine's mouse triggers.
package com.tf.chameleon.time;

import com.tf.chameleon.util.TimeValue;

public enum MouseTrigger {
    CLICK, DOUBLE_CLICK;

    public TimingEvent createEvent(Object target, TimeValue time) {
        return new TimingEvent(this, target, time);
    }
}
