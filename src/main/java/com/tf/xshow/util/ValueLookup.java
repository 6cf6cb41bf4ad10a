package com.tf.xshow.util;

/**
 * This maps the variable names of an expression to their values.
 * 
 */
public interface ValueLookup {

    /**
     * Looks up the value of the given variable.
     * 
     * @param name the variable name as written in the expression, for example "$" or "#ppt_x".
     * @return the value of the variable, or null if this lookup does not know the name.
     */
    Double lookup(String name);
}
