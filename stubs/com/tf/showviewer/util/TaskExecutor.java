// Plain stand-in for the presentation host's task executor: each task on its own background thread.
package com.tf.showviewer.util;

import com.tf.showviewer.action.AbstractShowTask;

public class TaskExecutor {

    public void execute(AbstractShowTask task) {
        Thread t = new Thread(task, "ShowTask");
        t.setDaemon(true);
        t.start();
    }
}
