// Plain stand-in for the animation engine's hit list: the items under a point, topmost first.
package com.tf.chameleon.space;

import com.tf.chameleon.util.Filter;

import java.util.Iterator;
import java.util.List;

public class HitList {
    private final List items;

    public HitList(List items) {
        this.items = items;
    }

    /** The first item whose space the filter accepts (every item with a null filter). */
    public HitItem find(Filter filter) {
        for (Iterator it = items.iterator(); it.hasNext();) {
            HitItem item = (HitItem) it.next();
            if (filter == null || (item.getSpace() != null && filter.accept(item.getSpace()))) {
                return item;
            }
        }
        return null;
    }
}
