// Plain stand-in for the presentation host's reader listener; called on the reading thread.
package com.tf.showviewer.filter.event;

import java.util.EventListener;

public interface FilterListener extends EventListener {

    void readStarted(FilterEvent event);

    void readEnded(FilterEvent event);
}
