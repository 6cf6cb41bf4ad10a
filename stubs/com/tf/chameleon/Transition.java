// Plain stand-in for the animation engine's transition: filters drawn over a duration.
package com.tf.chameleon;

import com.tf.chameleon.space.filter.Filter;
import com.tf.chameleon.space.filter.Mask;
import com.tf.chameleon.util.Duration;

public interface Transition extends Transformation {
    Filter getForwardFilter();

    Mask getForwardMask();

    Filter getBackwardFilter();

    Mask getBackwardMask();

    Duration getDuration();
}
