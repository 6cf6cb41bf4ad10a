// Plain stand-in for the presentation host's timing of a slide or layout (p:timing).
package com.tf.showviewer.doc;

import com.tf.showviewer.doc.anim.CTTimeNodeList;

public class ShowTiming {

    private final CTTimeNodeList timeNodeList;

    public ShowTiming(CTTimeNodeList timeNodeList) {
        this.timeNodeList = timeNodeList;
    }

    /** The top-level nodes (p:tnLst). */
    public CTTimeNodeList getTimeNodeList() {
        return timeNodeList;
    }
}
