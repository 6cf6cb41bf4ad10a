// Plain stand-in for the presentation host's font script classes, judged by what the font can show.
package com.tf.showviewer.text;

import java.awt.Font;

public final class FontKinds {

    private FontKinds() {
    }

    private static boolean shows(String name, char c) {
        return name != null && new Font(name, Font.PLAIN, 12).canDisplay(c);
    }

    public static boolean isSymbol(String name) {
        return name != null && (name.indexOf("Symbol") >= 0 || name.indexOf("dings") >= 0);
    }

    public static boolean isLatin(String name) {
        return !isSymbol(name) && shows(name, 'A');
    }

    public static boolean isEastAsian(String name) {
        return shows(name, '\u4E00');
    }

    public static boolean isComplexScript(String name) {
        return shows(name, '\u0627');
    }
}
