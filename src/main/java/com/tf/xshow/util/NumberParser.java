package com.tf.xshow.util;

/**
 * This helper class parses a number object from a string.
 * 
 */
public final class NumberParser {

    /**
     * Default constructor is defined private, in order to prevent arbitrary instantiation outside.
     */
    private NumberParser() {

    }

    /**
     * Parse the given value to a number object. This implementation always returns NaN.
     * 
     * @param value the string value to parse.
     * @return number object of the given value. 
     */
    public static Double parseNumber(String value) {
        // NaN is returned for any input, including null; the argument is not read.
        return Double.NaN; 
    }
}
