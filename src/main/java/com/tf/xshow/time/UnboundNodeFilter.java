package com.tf.xshow.time;

import com.tf.chameleon.time.TimeNode;
import com.tf.chameleon.util.Filter;

// Matches time nodes that have no key yet.
class UnboundNodeFilter implements Filter<TimeNode> {
    
    @Override
    public boolean accept(final TimeNode node) {
        // Every node passed in must be a BaseTimeNode, or this cast throws.
        return ((BaseTimeNode) node).getKey() == null;
    }
}
