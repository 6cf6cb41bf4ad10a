/*
 * Chameleon settings for a show: defaults of antialiasing on, 20 frames per second, speed 1.0, no
 * looping and touch mode on, then replaced by the document's loop and touch-mode values where the
 * document provides them. Touch mode is kept as a generic property under "touchmode".
 */
package com.tf.xshow;

import com.tf.chameleon.ChameleonSettings;
import com.tf.showviewer.doc.ShowDocument;

public class XShowSettings extends ChameleonSettings {
    private static final String TOUCH_MODE_KEY = "touchmode";

    public XShowSettings() {
        this(null);
    }

    public XShowSettings(ShowDocument doc) {
        initFromDocument(doc);
    }
    
    private void initFromDocument(ShowDocument doc) {
        // Defaults are applied first so that a null document, or any value it leaves null, still
        // yields a complete set.
        setDefaults();

        if (doc != null) {
            Boolean prop = doc.getLoop();
            // A null value from the document keeps the default set above.
            if (prop != null) {
                setLoop(prop);
            }
            
            prop = doc.getTouchMode();
            if (prop != null) {
                setTouchMode(prop);
            }
        }
    }

    private void setDefaults() {
        setAntialiasing(Boolean.valueOf(true));
        setFrameRate(20);
        setSpeed(1.0f);
        setLoop(false);
        
        setTouchMode(Boolean.valueOf(true));
    }
    
    public void setTouchMode(Boolean enabled) {
        setProperty(TOUCH_MODE_KEY, enabled);
    }
    
    public Boolean getTouchMode() {
        return (Boolean) getProperty(TOUCH_MODE_KEY);
    }
}
