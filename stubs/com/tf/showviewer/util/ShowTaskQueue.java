// Plain stand-in for the presentation host's task queue: one background thread running the queued tasks one at a time, in order; their listeners hear on that thread.
package com.tf.showviewer.util;

import com.tf.showviewer.action.AbstractShowTask;

import java.util.LinkedList;

public class ShowTaskQueue {

    private final LinkedList pending = new LinkedList();
    private AbstractShowTask running;
    private Thread worker;

    public synchronized void enqueue(AbstractShowTask task) {
        pending.add(task);
        if (worker == null) {
            worker = new Thread(new Runnable() {
                public void run() {
                    work();
                }
            }, "ShowTaskQueue");
            worker.setDaemon(true);
            worker.start();
        }
    }

    /**
     * The task being run, or the next one waiting; null when the queue is idle. It is cleared
     * before the task's listeners hear that it finished.
     */
    public synchronized AbstractShowTask getRunningTask() {
        return (running != null) ? running : (AbstractShowTask) pending.peek();
    }

    private void work() {
        while (true) {
            AbstractShowTask task;
            synchronized (this) {
                if (pending.isEmpty()) {
                    worker = null;
                    return;
                }
                task = (AbstractShowTask) pending.removeFirst();
                running = task;
            }
            task.runTask(new Runnable() {
                public void run() {
                    synchronized (ShowTaskQueue.this) {
                        running = null;
                    }
                }
            }, false);
        }
    }
}
