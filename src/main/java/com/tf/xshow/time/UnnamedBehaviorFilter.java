/*
 * Filter that inspects only ValueListAnimation nodes and rejects every other node outright.
 */
package com.tf.xshow.time;

import com.tf.chameleon.time.TimeNode;
import com.tf.chameleon.util.Filter;
import com.tf.xshow.time.anim.ValueListAnimation;

// Matches value list animations whose kind is missing or empty.
class UnnamedBehaviorFilter implements Filter<TimeNode> {
    
    @Override
    public boolean accept(final TimeNode node) {
        boolean unnamedBehavior = false;
        if (node instanceof ValueListAnimation) {
            ValueListAnimation anim = (ValueListAnimation) node;
            Object kind = anim.getKind();
            // Only a String kind can count as empty, so a kind of any other type is treated as
            // named.
            unnamedBehavior = (kind == null || (kind instanceof String && ((String) kind).length() == 0));
        }
        return unnamedBehavior;
    }
}
