// Plain stand-in for the presentation host's sound manager: the document's sounds by index.
package com.tf.showviewer.mediasupport;

import java.util.ArrayList;
import java.util.List;

public class SoundMediaManager {

    private final List sources = new ArrayList();

    /** Adds a source and returns its index. */
    public int addMediaSource(MediaSource source) {
        sources.add(source);
        return sources.size() - 1;
    }

    /** The source at index, or null. */
    public MediaSource getMediaSource(int index) {
        return (index >= 0 && index < sources.size()) ? (MediaSource) sources.get(index) : null;
    }
}
