/*
 * Static string lookup over two resource sets loaded once at class load: one for the current
 * locale and an en_US default. getString tries the locale set, then the default, and finally
 * returns the key itself, so a key found in neither comes back unchanged.
 */
package com.tf.xshow;

import com.tf.common.i18n.LocaleUtil;
import com.tf.common.util.ResourceSet;

import java.util.Locale;

public abstract class XShowResources {

    private static ResourceSet defaultBundle;
    private static ResourceSet localeBundle;

    static {
        Locale locale = LocaleUtil.getLocale();
        String baseString = "com.tf.xshow.resources.XShowResource";
        ClassLoader classLoader = XShowResources.class.getClassLoader();
        try {
            localeBundle = ResourceSet.load(baseString, locale, classLoader);
            Log.info("Success to load resource(locale): " + baseString + "(" + locale + ")");
        } catch (Exception e) {
            Log.info("Failed to load resource(locale): " + baseString + "(" + locale + ")");
            Log.logError(e);
        } finally {
            // Because the default set is loaded in the finally block, it is tried whether or not
            // the locale set loaded. A failure here only leaves defaultBundle null, and lookups
            // then fall back to the key.
            try {
                locale = new Locale("en", "US");
                defaultBundle = ResourceSet.load(baseString, locale, classLoader);
                Log.info("Success to load resource(default): " + baseString + "(" + locale + ")");
            } catch (Exception e) {
                Log.info("Failed to load resource(default): " + baseString + "(" + locale + ")");
                Log.logError(e);
            }
        }
    }

    private XShowResources() {
    }

    public static String getString(String key) {
        String value = null;
        if (localeBundle != null) {
            value = localeBundle.getString(key);
        }
        if (value == null) {
            if (defaultBundle != null) {
                value = defaultBundle.getString(key);
            }
        }
        if (value == null) {
            value = key;
        }
        return value;
    }
}
