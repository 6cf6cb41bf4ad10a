// Plain stand-in for the presentation host's background task: the work runs on the caller's (background) thread, its result is kept, and listeners hear of it on the Swing thread.
package com.tf.showviewer.action;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractShowTask implements Runnable {

    /** The value execute() returned, once it has. */
    protected Object result;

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

    public Object getResult() {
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
        onSwingThread(new Runnable() {
            public void run() {
                ProgressListener l = currentProgressListener();
                if (l != null) {
                    l.progressChanged(new ProgressEvent(AbstractShowTask.this, progress));
                }
                fire(2);
            }
        }, false);
    }

    public void run() {
        runTask(null);
    }

    /**
     * Runs the task here: taskStarted (waited for, so a listener it attaches hears all progress),
     * the work, then beforeFinish on this thread, then progressFinished and taskFinished.
     */
    public void runTask(Runnable beforeFinish) {
        onSwingThread(new Runnable() {
            public void run() {
                fire(0);
                ProgressListener l = currentProgressListener();
                if (l != null) {
                    l.progressStarted(new ProgressEvent(AbstractShowTask.this, 0f));
                }
            }
        }, true);
        try {
            result = execute();
        } finally {
            if (beforeFinish != null) {
                beforeFinish.run();
            }
            onSwingThread(new Runnable() {
                public void run() {
                    ProgressListener l = currentProgressListener();
                    if (l != null) {
                        l.progressFinished(new ProgressEvent(AbstractShowTask.this, 1f));
                    }
                    fire(1);
                }
            }, false);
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

    private static void onSwingThread(Runnable r, boolean wait) {
        if (EventQueue.isDispatchThread()) {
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
