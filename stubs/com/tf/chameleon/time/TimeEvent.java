// Plain stand-in for the animation engine's time event.
package com.tf.chameleon.time;

import com.tf.chameleon.util.Time;

public class TimeEvent extends TimingEvent {
    public TimeEvent(TimeEventType type, Object target, Time time) {
        super(type, target, time);
    }
}
