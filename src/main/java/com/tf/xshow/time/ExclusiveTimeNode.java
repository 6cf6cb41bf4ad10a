/*
 * Exclusive container node: it adds only the ExclusiveContainer marker to ContainerTimeNode and
 * passes the document node, parent and key straight through.
 */
package com.tf.xshow.time;

import com.tf.chameleon.time.ExclusiveContainer;
import com.tf.showviewer.doc.anim.CTTLTimeNodeExclusive;

public class ExclusiveTimeNode extends ContainerTimeNode 
        implements ExclusiveContainer {

    /**
     * 
     * @param showNode CTTLTimeNodeExclusive
     * @param parent ContainerTimeNode
     * @param nodeKey Long
     */
    public ExclusiveTimeNode(CTTLTimeNodeExclusive showNode, 
            ContainerTimeNode parent,
            Long nodeKey) {
        super(showNode, parent, nodeKey) ;
    }
}
