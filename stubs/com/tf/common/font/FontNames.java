// Plain stand-in for the host's font name table: the default UI font family for a locale.
package com.tf.common.font;

import java.awt.Font;
import java.util.Locale;

public final class FontNames {

    private FontNames() {
    }

    /**
     * The logical dialog font maps to fonts for every script the platform has, so it serves any
     * locale.
     */
    public static String getDefaultFontName(Locale locale) {
        return Font.DIALOG;
    }
}
