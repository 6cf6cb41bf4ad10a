// Plain stand-in for the presentation host's task listener; called on the Swing thread.
package com.tf.showviewer.action;

import java.util.EventListener;

public interface ShowTaskListener extends EventListener {

    void taskStarted(ShowTaskEvent event);

    void taskFinished(ShowTaskEvent event);

    default void taskUpdated(ShowTaskEvent event) {
    }

    default void taskCanceled(ShowTaskEvent event) {
    }
}
