package com.tf.xshow.time.anim.value.eval;

import com.tf.xshow.Log;
import com.tf.xshow.space.SlideShape;
import java.util.HashMap;
import java.util.Map;

/**
 * This implementation evaluate a value by searching associated map. Subclass must initialize the map.
 * 
 */
public abstract class MapEvaluator implements Evaluator {

    /**
     * The map which contains the value pairs to evaluate into target ones.
     */
    private Map map;

    /**
     * Creates instance by specified size for initializing the map.
     * 
     * @param capacity the initial capacity of the HashMap.
     */
    protected MapEvaluator(int capacity) {
        // The map must exist before init() runs, because init() fills it through put().
        map = new HashMap(capacity);
        // Called from the constructor before any subclass field initializers or constructor body
        // run. Subclasses must fill the map only through put() and must not rely on their own
        // fields.
        init();
    }

    /**
     * This should initialize the map which is associated with this object.
     */
    protected abstract void init();

    /**
     * Searches the map for a value and returns it.
     */
    public final Object evaluate(Object value, SlideShape showSpace) {
        if (map != null) {
            // A key that is not found, or null, yields null.
            return map.get(value);
        } else {
            Log.debug("Map is not initialized in " + getClass().getSimpleName() + ".");
            return null;
        }
    }

    /**
     * Maps the specified key to the specified value in map. This will be used during initialization.
     * 
     * @param key key with which the specified value is to be associated
     * @param value a value to be associated with the specified key
     */
    protected void put(Object key, Object value) {
        map.put(key, value);
    }
}
