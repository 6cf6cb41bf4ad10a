// Plain stand-in for the presentation host's task event: the task that started, moved on or finished.
package com.tf.showviewer.action;

import java.util.EventObject;

public class ShowTaskEvent extends EventObject {

    public ShowTaskEvent(AbstractShowTask task) {
        super(task);
    }
}
