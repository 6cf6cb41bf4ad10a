// Plain stand-in for the presentation host's progress listener; called on the Swing thread.
package com.tf.showviewer.action;

import java.util.EventListener;

public interface ProgressListener extends EventListener {

    void progressStarted(ProgressEvent e);

    void progressFinished(ProgressEvent e);

    void progressChanged(ProgressEvent e);
}
