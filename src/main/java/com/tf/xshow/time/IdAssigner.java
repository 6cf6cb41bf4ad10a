/*
 * Visitor that writes override keys onto nodes, sharing its LongSet with the caller and recording
 * every key it hands out.
 */
package com.tf.xshow.time;

import com.tf.chameleon.time.TimeNode;
import com.tf.chameleon.util.LongSet;
import com.tf.chameleon.util.Visitor;

// Gives each visited time node the lowest key not yet in use.
class IdAssigner implements Visitor<TimeNode> {

    final LongSet usedIds;
    
    IdAssigner(final LongSet usedIds) {
        this.usedIds = usedIds;
    }
    
    @Override
    public void visit(final TimeNode node) {
        ((BaseTimeNode) node).setOverrideKey(nextFreeId());
    }
    
    /**
     * Scans upward from 1: with {1, 2, 4} taken, successive calls return 3, then 5.
     */
    private Long nextFreeId() {
        Long freeId = Long.valueOf(1);
        while (usedIds.contains(freeId)) {
            freeId = Long.valueOf(freeId.longValue() + 1);
        }
        usedIds.add(freeId);
        
        return freeId;
    }
}
