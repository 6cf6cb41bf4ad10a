package com.tf.xshow.util;

import java.util.EventListener;

/**
 * The listener which is notified when the state of the show changes.
 * 
 */
public interface StateChangeListener extends EventListener {

    /**
     * Invoked when the state of the show changes.
     * 
     * @param event the event, whose state tells what changed.
     */
    void onStateChanged(StateChangeEvent event);
}
