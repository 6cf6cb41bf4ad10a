// Plain stand-in for the presentation host's strings: plain English for the keys asked; the key itself for any other.
package com.tf.showviewer.common;

import java.util.HashMap;
import java.util.Map;

public final class ShowResources {

    private static final Map STRINGS = new HashMap();

    static {
        STRINGS.put("IDS_ETC_SHAPE_DESC_TABLE", "Table");
        STRINGS.put("IDS_ETC_SHAPE_DESC_PLACEHOLDER_TITLE", "Title");
        STRINGS.put("IDS_ETC_SHAPE_DESC_PLACEHOLDER_TEXT", "Text");
    }

    private ShowResources() {
    }

    public static String getString(String key) {
        String text = (String) STRINGS.get(key);
        return (text != null) ? text : key;
    }
}
