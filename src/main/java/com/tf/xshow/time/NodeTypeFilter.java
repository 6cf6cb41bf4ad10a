/*
 * Filter whose accepted node type is fixed when it is constructed.
 */
package com.tf.xshow.time;

import com.tf.chameleon.time.TimeNode;
import com.tf.chameleon.util.Filter;
import com.tf.showviewer.doc.anim.STTLTimeNodeType;

// Matches time nodes of the given node type.
class NodeTypeFilter implements Filter<TimeNode> {
    
    final STTLTimeNodeType nodeType;
    
    NodeTypeFilter(final STTLTimeNodeType nodeType) {
        this.nodeType = nodeType;
    }
    
    @Override
    public boolean accept(final TimeNode node) {
        BaseTimeNode baseNode = (BaseTimeNode) node;
        // Equals is called on the stored type, so a node with a null type is rejected.
        return nodeType.equals(baseNode.getTimeNodeType());
    }
}
