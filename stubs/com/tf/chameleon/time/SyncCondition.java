// Plain stand-in for the animation engine's sync condition: the begin or end of another node.
package com.tf.chameleon.time;

import com.tf.chameleon.util.TimeValue;

public class SyncCondition extends TimeCondition {
    private final boolean atEnd;

    SyncCondition(String ref, TimeValue offset, boolean atEnd) {
        super(offset, ref);
        this.atEnd = atEnd;
    }

    /** When the node whose composite key is ref begins, after the offset. */
    public static SyncCondition begin(String ref, TimeValue offset) {
        return new SyncCondition(ref, offset, false);
    }

    public static SyncCondition end(String ref, TimeValue offset) {
        return new SyncCondition(ref, offset, true);
    }

    public boolean matches(Object compositeKey, boolean end) {
        return end == atEnd && String.valueOf(getNode()).equals(String.valueOf(compositeKey));
    }
}
