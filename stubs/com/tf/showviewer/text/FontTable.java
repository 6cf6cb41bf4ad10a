// Plain stand-in for the presentation host's font table: font names by index.
package com.tf.showviewer.text;

import java.util.ArrayList;
import java.util.List;

public class FontTable {

    private final List names = new ArrayList(4);

    /** Adds the name and returns its index. */
    public int addFont(String name) {
        names.add(name);
        return names.size() - 1;
    }

    /** The index of the name, or -1. */
    public int indexOf(String name) {
        return names.indexOf(name);
    }

    public String getFont(int index) {
        return (index >= 0 && index < names.size()) ? (String) names.get(index) : null;
    }
}
