// Plain stand-in for the host's locale helper: the locale of the running JVM.
package com.tf.common.i18n;

import java.util.Locale;

public final class LocaleUtil {

    private LocaleUtil() {
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }
}
