// Plain stand-in for the animation engine's delay constraint: a begin after a delay.
package com.tf.chameleon.time;

import com.tf.chameleon.util.TimeValue;

public interface DelayConstraint extends TimeConstraint {
    TimeValue getDelay();
}
