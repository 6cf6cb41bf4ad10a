// Plain stand-in for the animation engine's timegraph event.
package com.tf.chameleon.time;

import java.util.EventObject;

public class TimegraphEvent extends EventObject {
    private static final long serialVersionUID = 1L;

    public TimegraphEvent(Timegraph source) {
        super(source);
    }

    public Timegraph getTimegraph() {
        return (Timegraph) getSource();
    }
}
