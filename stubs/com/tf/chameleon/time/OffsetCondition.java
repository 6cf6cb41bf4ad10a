// Plain stand-in for the animation engine's offset condition: begin after a plain delay.
package com.tf.chameleon.time;

import com.tf.chameleon.util.TimeValue;

public class OffsetCondition extends TimeCondition implements DelayConstraint {
    public static final OffsetCondition NO_OFFSET = new OffsetCondition(TimeValue.ZERO);

    public OffsetCondition(TimeValue offset) {
        super(offset);
    }

    public TimeValue getDelay() {
        return (TimeValue) getTime();
    }
}
