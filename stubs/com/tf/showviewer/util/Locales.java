// Plain stand-in for the presentation host's locale setting.
package com.tf.showviewer.util;

import java.util.Locale;

public final class Locales {

    private Locales() {
    }

    public static Locale getCurrent() {
        return Locale.getDefault();
    }
}
