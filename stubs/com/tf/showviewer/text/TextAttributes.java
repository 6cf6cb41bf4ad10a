// Plain stand-in for the presentation host's run attributes: style keys (see TextStyles) to values.
package com.tf.showviewer.text;

import java.util.HashMap;
import java.util.Map;

public class TextAttributes {

    protected final Map values = new HashMap(8);

    /** The value, or null when unset. */
    public Object getAttribute(Object key) {
        return values.get(key);
    }

    public String toString() {
        return values.toString();
    }
}
