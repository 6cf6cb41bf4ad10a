// Plain stand-in for the presentation host's movie manager: the document's movies by media id.
package com.tf.showviewer.mediasupport;

import java.util.HashMap;
import java.util.Map;

public class MovieMediaManager {

    private final Map sources = new HashMap();

    public void addMediaSource(Object mediaId, MediaSource source) {
        sources.put(mediaId, source);
    }

    /** The source of the media id (the movie shape's id), or null. */
    public MediaSource getMediaSource(Object mediaId) {
        return (MediaSource) sources.get(mediaId);
    }
}
