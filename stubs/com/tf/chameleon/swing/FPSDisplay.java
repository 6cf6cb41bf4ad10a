// Plain stand-in for the animation engine's frame rate display.
package com.tf.chameleon.swing;

import com.tf.chameleon.Chameleon;

import javax.swing.JLabel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** A label showing how many frames the engine drew in the last second. */
public class FPSDisplay extends JLabel {
    private static final long serialVersionUID = 1L;

    private int frames;
    private long second = System.currentTimeMillis();

    public FPSDisplay(Chameleon show) {
        super("0 fps");
        show.addFrameListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                frames++;
                long now = System.currentTimeMillis();
                if (now - second >= 1000) {
                    setText(Math.round(frames * 1000.0 / (now - second)) + " fps");
                    frames = 0;
                    second = now;
                }
            }
        });
    }
}
