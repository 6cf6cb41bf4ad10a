/*
 * Holds the engine-side child list for container nodes, which is separate from the converted list
 * that getChildNodes returns. Nothing here fills it; the caller adds, inserts and removes children
 * through these methods.
 */
package com.tf.xshow.time;

import com.tf.chameleon.time.TimeContainer;
import com.tf.chameleon.time.TimeNode;
import com.tf.showviewer.doc.anim.ShowTimeContainerNode;

import java.util.ArrayList;
import java.util.List;

public abstract class ContainerTimeNode extends BaseTimeNode 
        implements TimeContainer {

    private final List children ;

    /**
     * 
     * @param showNode ShowTimeContainerNode
     * @param parent ContainerTimeNode
     * @param nodeKey Long
     */
    protected ContainerTimeNode(ShowTimeContainerNode showNode, 
            ContainerTimeNode parent, Long nodeKey) {

        super(showNode, parent, nodeKey) ;
        // Capacity comes from the document's child count, but the list starts empty.
        int count = showNode.getChildTimeNodes().size() ;
        children = new ArrayList(count) ;
    }

    /** {@inheritDoc} */
    public List getChildren() {
        return children ;
    }

    /** {@inheritDoc} */
    public void addChild(TimeNode node) {
        children.add(node) ;
    }

    /** {@inheritDoc} */
    public void insertChild(TimeNode node, int index) {
        // index must lie from 0 to the current size, or an IndexOutOfBoundsException is thrown.
        children.add(index, node) ;
    }

    /** {@inheritDoc} */
    public void addAllChildren(List nodes) {
        children.addAll(nodes) ;
    }

    /** {@inheritDoc} */
    public void insertAllChildren(List nodes, int index) {
        children.addAll(index, nodes) ;
    }

    /** {@inheritDoc} */
    public void removeChild(TimeNode node) {
        // Removes only the first equal node and does nothing if the node is absent.
        children.remove(node) ;
    }
}
