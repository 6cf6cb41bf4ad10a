// Plain stand-in for the presentation host's mutable run attributes.
package com.tf.showviewer.text;

public class TextAttributeSet extends TextAttributes {

    public void addAttribute(Object key, Object value) {
        values.put(key, value);
    }

    public void addAttributes(TextAttributes other) {
        values.putAll(other.values);
    }
}
