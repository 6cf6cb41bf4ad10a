// Plain stand-in for the host's resource set: a ResourceBundle that answers null for a missing key.
package com.tf.common.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ResourceSet {

    private final ResourceBundle bundle;

    private ResourceSet(ResourceBundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Throws MissingResourceException when no bundle of that base name exists.
     */
    public static ResourceSet load(String baseName, Locale locale, ClassLoader loader) {
        return new ResourceSet(ResourceBundle.getBundle(baseName, locale, loader));
    }

    public String getString(String key) {
        try {
            return bundle.getString(key);
        } catch (MissingResourceException e) {
            return null;
        }
    }
}
