/*
 * Parallel container node: it adds only the ParallelContainer marker to ContainerTimeNode and
 * passes the document node, parent and key straight through.
 */
package com.tf.xshow.time;

import com.tf.chameleon.time.ParallelContainer;
import com.tf.showviewer.doc.anim.CTTLTimeNodeParallel;

public class ParallelTimeNode extends ContainerTimeNode 
        implements ParallelContainer {

    /**
     * 
     * @param showNode CTTLTimeNodeParallel
     * @param parent ContainerTimeNode
     * @param nodeKey Long
     */
    public ParallelTimeNode(CTTLTimeNodeParallel showNode, 
            ContainerTimeNode parent,
            Long nodeKey) {
        super(showNode, parent, nodeKey) ;
    }
}
