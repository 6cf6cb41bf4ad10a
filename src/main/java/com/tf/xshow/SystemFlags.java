/*
 * Reads boolean switches from JVM system properties named with the "tfo.xshow." prefix, once, when
 * the class loads; for example -Dtfo.xshow.debug=true turns on debug.
 */
package com.tf.xshow;

public class SystemFlags {
	/**
	 * A compile-time constant, so it is already available when the flag initializers below run.
	 */
	public static final String propertyPrefix = "tfo.xshow.";

	public static final boolean usePreloading = 
		readBooleanProperty("use.preloading", false);

	// Debugging
	public static final boolean debug = readBooleanProperty("debug", false);

	// Experiment
	public static final boolean experiment = 
		readBooleanProperty("experiment", false);

	private static String readProperty(String key) {
		return System.getProperty(propertyPrefix + key);
	}

	/**
	 * Case-insensitive "true" or "false" set the value; a missing property or any other text, such
	 * as "yes", keeps the default.
	 */
	private static boolean readBooleanProperty(String key, boolean defVal) {
		boolean ret = defVal;

		String propValue = readProperty(key);
		if (propValue != null) {
			String lowerCased = propValue.toLowerCase();
			if ("true".equals(lowerCased)) {
				ret = true;
			} else if ("false".equals(lowerCased)) {
				ret = false;
			}
		}

		return ret;
	}

}
