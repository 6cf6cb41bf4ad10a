// Plain stand-in for the animation engine's time node helpers.
package com.tf.chameleon.time;

import com.tf.chameleon.util.Filter;
import com.tf.chameleon.util.Visitor;

import java.util.List;

public final class TimeNodeUtils {
    private TimeNodeUtils() {
    }

    public static List filterNodes(TimeNode root, Filter filter) {
        return TimeNodeTree.find(root, filter, -1);
    }

    public static void visitNodes(TimeNode root, Filter filter, Visitor visitor) {
        TimeNodeTree.visitMatching(root, filter, visitor);
    }

    public static List findNodesOfType(TimeNode root, final Class type) {
        return TimeNodeTree.find(root, new Filter() {
            public boolean accept(Object node) {
                return type.isInstance(node);
            }
        }, -1);
    }
}
