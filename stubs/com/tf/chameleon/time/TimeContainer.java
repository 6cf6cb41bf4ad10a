// Plain stand-in for the animation engine's time container: a time node with children.
package com.tf.chameleon.time;

import java.util.List;

public interface TimeContainer extends TimeNode {
    /** The children the timegraph runs. */
    List getChildren();

    void addChild(TimeNode node);

    void insertChild(TimeNode node, int index);

    void addAllChildren(List nodes);

    void insertAllChildren(List nodes, int index);

    void removeChild(TimeNode node);
}
