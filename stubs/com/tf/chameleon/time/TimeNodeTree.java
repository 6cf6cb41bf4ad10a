// Plain stand-in for the animation engine's time tree walker (through TimeContainer.getChildren()).
package com.tf.chameleon.time;

import com.tf.chameleon.util.Filter;
import com.tf.chameleon.util.Visitor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class TimeNodeTree {
    private TimeNodeTree() {
    }

    /** The first max matching nodes under and including root in tree order (-1: all). */
    public static List find(TimeNode root, Filter filter, int max) {
        List found = new ArrayList();
        collect(root, filter, max, found);
        return found;
    }

    public static Collection findAll(TimeNode root, Filter filter) {
        return find(root, filter, -1);
    }

    public static void visitAll(TimeNode root, Visitor visitor) {
        visitMatching(root, null, visitor);
    }

    public static void visitMatching(TimeNode root, Filter filter, Visitor visitor) {
        for (Iterator it = find(root, filter, -1).iterator(); it.hasNext();) {
            visitor.visit(it.next());
        }
    }

    private static void collect(TimeNode node, Filter filter, int max, List found) {
        if (node == null || (max >= 0 && found.size() >= max)) {
            return;
        }
        if (filter == null || filter.accept(node)) {
            found.add(node);
        }
        if (node instanceof TimeContainer) {
            List children = ((TimeContainer) node).getChildren();
            for (int i = 0; children != null && i < children.size(); i++) {
                collect((TimeNode) children.get(i), filter, max, found);
            }
        }
    }
}
