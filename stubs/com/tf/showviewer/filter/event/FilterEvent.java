// Plain stand-in for the presentation host's reader event. Types: 0 package opened, 1 presentation part read, 2 masters and layouts read, 3 one slide read (with current index and total count).
package com.tf.showviewer.filter.event;

import java.util.EventObject;

public class FilterEvent extends EventObject {

    public static final int OPENED = 0;
    public static final int PRESENTATION = 1;
    public static final int MASTERS = 2;
    public static final int SLIDE = 3;

    private final int type;
    private final int currentIndex;
    private final int totalCount;

    public FilterEvent(Object source, int type, int currentIndex, int totalCount) {
        super(source);
        this.type = type;
        this.currentIndex = currentIndex;
        this.totalCount = totalCount;
    }

    public int getType() { return type; }
    /** The index of the slide read, or -1. */
    public int getCurrentIndex() { return currentIndex; }
    /** The number of slides, or 0 when not known. */
    public int getTotalCount() { return totalCount; }
}
