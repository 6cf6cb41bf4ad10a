/*
 * Visitor that adds each visited node's non-null key to a LongSet owned by the caller, so the set
 * grows across visits.
 */
package com.tf.xshow.time;

import com.tf.chameleon.time.TimeNode;
import com.tf.chameleon.util.LongSet;
import com.tf.chameleon.util.Visitor;

// Collects the keys already used by the visited time nodes.
class IdCollector implements Visitor<TimeNode> {
    
    final LongSet ids;
    
    IdCollector(final LongSet ids) {
        this.ids = ids;
    }

    @Override
    public void visit(final TimeNode node) {
        BaseTimeNode timeNode = (BaseTimeNode) node;
        Long timeNodeId = (Long) timeNode.getKey();
        // Unkeyed nodes add nothing.
        if (timeNodeId != null) {
            ids.add(timeNodeId);
        }
    }
}
