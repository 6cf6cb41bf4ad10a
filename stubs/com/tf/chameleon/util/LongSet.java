// Plain stand-in for the animation engine's set of long keys.
package com.tf.chameleon.util;

import java.util.HashSet;
import java.util.Set;

public class LongSet {
    private final Set values = new HashSet();

    public void add(Long value) {
        values.add(value);
    }

    public boolean contains(Long value) {
        return values.contains(value);
    }
}
