// Plain stand-in for the animation engine's time event types.
package com.tf.chameleon.time;

import com.tf.chameleon.util.Time;

public enum TimeEventType {
    NEXT, PREVIOUS, MOUSE_OVER, MOUSE_OUT, STOP_AUDIO;

    public TimeEvent create(Object target, Time time) {
        return new TimeEvent(this, target, time);
    }
}
