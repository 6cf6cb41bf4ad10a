// Plain stand-in for the presentation host's progress event: a fraction from 0 to 1.
package com.tf.showviewer.action;

import java.util.EventObject;

public class ProgressEvent extends EventObject {

    private final float progress;

    public ProgressEvent(Object source, float progress) {
        super(source);
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }
}
