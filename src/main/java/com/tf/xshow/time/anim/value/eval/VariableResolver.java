package com.tf.xshow.time.anim.value.eval;

import com.tf.chameleon.time.anim.value.AnimValueHolder;
import com.tf.xshow.Log;
import com.tf.xshow.space.SlideShape;
import com.tf.xshow.util.ValueLookup;

/**
 * This converts the given variable into the value which the variable represents.
 * 
 */
public final class VariableResolver implements ValueLookup {

    /**
     * The instance (singleton).
     */
    private static final VariableResolver INSTANCE = new VariableResolver();

    /**
     * The slide space object which the variables are looked up in.
     */
    private SlideShape space;

    // singleton.
    private VariableResolver() {

    }

    /*
     * (non-Javadoc)
     * @see com.tf.xshow.util.ValueLookup#lookup(java.lang.String)
     */
    public Double lookup(String name) {
        Double value = 0.0;
        AnimValueHolder holder;
        try {
            // "#name" reads a named value with the '#' dropped; any other name reads an anim
            // value.
            if (name.startsWith("#")) {
                holder = space.getBaseAnimValue(name.substring(1));
            } else {
                holder = space.getAnimValue(name);
            }
            value = this.toDouble(holder);
        } catch (Exception e) {
            Log.logError(e);
        }
        return value;
    }

    /**
     * Changes the space object.
     * 
     * @param space the space object which the variable will be associated with.
     */
    public void setSpace(SlideShape space) {
        // The singleton holds one space at a time, and forSpace replaces it for every caller.
        this.space = space;
    }

    /**
     * Creates a double value object of the given value.
     * 
     * @param holder the value holder to convert.
     * @return a result value converted.
     */
    private static Double toDouble(AnimValueHolder holder) {
        Double doubleValue = null;
        if (holder != null) {
            Object value = holder.getValue();
            if (value instanceof Number) {
                doubleValue = ((Number) value).doubleValue();
            }
        }
        return doubleValue;
    }

    /**
     * Returns the instance of {@link VariableResolver} with replacing the space object.
     * 
     * @param showSpace the slide space object with which the returned instance will be associated.
     * @return the instance of {@link VariableResolver}.
     */
    public static VariableResolver forSpace(SlideShape showSpace) {
        INSTANCE.setSpace(showSpace);
        return INSTANCE;
    }
}
