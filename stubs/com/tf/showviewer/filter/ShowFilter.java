// Plain stand-in for the presentation host's document reader: reads one format into a ShowDocument, telling its listeners as it goes.
package com.tf.showviewer.filter;

import com.tf.io.XFileSource;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.filter.event.FilterEvent;
import com.tf.showviewer.filter.event.FilterListener;

import java.util.ArrayList;
import java.util.List;

public abstract class ShowFilter {

    private final List listeners = new ArrayList(2);

    /**
     * @throws com.tf.showviewer.filter.exception.FilterException when the content is not of this
     *         format
     */
    public abstract ShowDocument readDocument(XFileSource source) throws Exception;

    public synchronized void addFilterListener(FilterListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeFilterListener(FilterListener listener) {
        listeners.remove(listener);
    }

    /** Tells the listeners that a step (FilterEvent types) starts, or ends. */
    protected void fire(boolean ended, int type, int current, int total) {
        Object[] ls;
        synchronized (this) {
            ls = listeners.toArray();
        }
        FilterEvent event = new FilterEvent(this, type, current, total);
        for (int i = 0; i < ls.length; i++) {
            if (ended) {
                ((FilterListener) ls[i]).readEnded(event);
            } else {
                ((FilterListener) ls[i]).readStarted(event);
            }
        }
    }
}
