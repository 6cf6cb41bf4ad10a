// Plain stand-in for the presentation host's background task: the work runs on the caller's (background) thread, its result is kept (getResult waits for it), and listeners hear of it on the Swing thread, or on the running thread for a task that a ShowTaskQueue runs.
package com.tf.showviewer.action;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractShowTask implements Runnable {

    /** The value execute() returned, once it has. */
    protected Object result;
    /** Whether the work has run and the listeners on this thread have heard that it finished. */
    private boolean done;

    private final List listeners = new ArrayList(2);
    private ProgressListener progressListener;

    /**
     * The work; its return becomes the result. By default it builds the result.
     */
    protected Object execute() {
        return buildResult();
    }

    protected Object buildResult() {
        return null;
    }

    public abstract String getDescription();

    /** The result, once the task has run and the listeners on its thread have heard that it finished. */
    public synchronized Object getResult() {
        try {
            while (!done) {
                wait();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }

    public synchronized void addTaskListener(ShowTaskListener listener) {
        listeners.add(listener);
    }

    public void addShowTaskListener(ShowTaskListener listener) {
        addTaskListener(listener);
    }

    public synchronized void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    public synchronized void removeProgressListener(ProgressListener listener) {
        if (progressListener == listener) {
            progressListener = null;
        }
    }

    /**
     * Tells the progress listener and the task listeners (taskUpdated).
     */
    protected void setProgress(final float progress) {
        tell(new Runnable() {
            public void run() {
                ProgressListener l = currentProgressListener();
                if (l != null) {
                    l.progressChanged(new ProgressEvent(AbstractShowTask.this, progress));
                }
                fire(2);
            }
        }, false, true);
    }

    public void run() {
        runTask(null, true);
    }

    /**
     * Runs the task here: taskStarted (waited for, so a listener it attaches hears all progress),
     * the work, then beforeFinish on this thread, then progressFinished and taskFinished. The
     * listeners hear on the Swing thread, or on this one when onSwing is false.
     */
    public void runTask(Runnable beforeFinish, boolean onSwing) {
        tell(new Runnable() {
            public void run() {
                fire(0);
                ProgressListener l = currentProgressListener();
                if (l != null) {
                    l.progressStarted(new ProgressEvent(AbstractShowTask.this, 0f));
                }
            }
        }, true, onSwing);
        try {
            result = execute();
        } finally {
            if (beforeFinish != null) {
                beforeFinish.run();
            }
            tell(new Runnable() {
                public void run() {
                    ProgressListener l = currentProgressListener();
                    if (l != null) {
                        l.progressFinished(new ProgressEvent(AbstractShowTask.this, 1f));
                    }
                    fire(1);
                }
            }, false, onSwing);
            synchronized (this) {
                done = true;
                notifyAll();
            }
        }
    }

    private synchronized ProgressListener currentProgressListener() {
        return progressListener;
    }

    /** 0 started, 1 finished, 2 updated. */
    private void fire(int kind) {
        Object[] ls;
        synchronized (this) {
            ls = listeners.toArray();
        }
        ShowTaskEvent event = new ShowTaskEvent(this);
        for (int i = 0; i < ls.length; i++) {
            ShowTaskListener l = (ShowTaskListener) ls[i];
            if (kind == 0) {
                l.taskStarted(event);
            } else if (kind == 1) {
                l.taskFinished(event);
            } else {
                l.taskUpdated(event);
            }
        }
    }

    private static void tell(Runnable r, boolean wait, boolean onSwing) {
        if (!onSwing || EventQueue.isDispatchThread()) {
            r.run();
        } else if (wait) {
            try {
                EventQueue.invokeAndWait(r);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        } else {
            EventQueue.invokeLater(r);
        }
    }
}
