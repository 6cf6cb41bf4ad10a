package com.tf.xshow.app;

import com.tf.common.util.KeyUtil;

import javax.swing.ComponentInputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * This class provides an easy way to create a new input map in an XShow
 * application.
 */
public class AppInputMap extends ComponentInputMap {

    private static final long serialVersionUID = 1L;

    /**
     * A ComponentInputMap is needed because getPanel installs this as the WHEN_IN_FOCUSED_WINDOW
     * map, which Swing accepts only in that form.
     */
    private AppInputMap(JComponent c) {
        super(c);
    }

    /**
     * Creates a new input map that binds the key stroke of each application
     * key to that key.
     * 
     * @param c
     *          the parent component of the input map
     */
    public static AppInputMap create(JComponent c) {
        AppInputMap inputMap = new AppInputMap(c);
        int menuMask = KeyUtil.getMenuShortcutMask();
        for(AppKey key: AppKey.values()) {
            KeyStroke keyStroke = key.getKeyStroke(menuMask);
            if(keyStroke != null) {
                // Each stroke maps to the AppKey itself, so AppActionMap must register its actions
                // under the same AppKey values. Keys without a stroke stay unbound.
                inputMap.put(keyStroke, key);
            }
        }
        return inputMap;
    }
}
