// Plain stand-in for the presentation host's font helper.
package com.tf.showviewer.text;

public final class FontHelper {

    private FontHelper() {
    }

    public static boolean isEastAsianFont(String name) {
        return FontKinds.isEastAsian(name);
    }
}
