package com.tf.xshow.util;

/**
 * This holds the constants an expression may name without any {@link ValueLookup}.
 * 
 */
public final class FallbackValues {

    private FallbackValues() {

    }

    /**
     * Returns the value of a named constant: "pi" or "e".
     * 
     * @param operand the name to look up.
     * @return the value of the constant, or null if the name is not a constant.
     */
    public static Double lookup(String operand) {
        if ("pi".equals(operand)) {
            return Math.PI;
        } else if ("e".equals(operand)) {
            return Math.E;
        }
        return null;
    }
}
