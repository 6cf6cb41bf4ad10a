// Plain stand-in for the animation engine's media element: a media node played by the media agent.
package com.tf.chameleon.time;

import com.tf.chameleon.MediaController;
import com.tf.chameleon.time.media.MediaElement;
import com.tf.chameleon.time.media.MediaProvider;
import com.tf.chameleon.util.MediaSource;

/**
 * Its target is the media node's source as the scene resolves it. It plays from its begin until
 * its end, or from play() until pause().
 */
public class MediaTimeElement extends TimedElement implements MediaElement {
    private boolean playing;
    private double volume = 1;

    MediaTimeElement(Timegraph graph, TimedElement parent, TimeNode node) {
        super(graph, parent, node);
    }

    public boolean isRunning() {
        return state == ACTIVE && playing;
    }

    public void play() {
        if (state != ACTIVE) {
            begin(graph.now);
        } else if (!playing) {
            playing = true;
            suspend(false);
        }
    }

    public void pause() {
        suspend(true);
        playing = false;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public double getVolume() {
        return volume;
    }

    void onBegin() {
        try {
            MediaSource source = ((MediaProvider) node).getMediaSource();
            target = graph.resolve(source != null ? source.getSource() : null);
        } catch (RuntimeException e) {
            target = null;
        }
        playing = true;
        suspend(false);
    }

    void onEnd() {
        MediaController media = graph.media();
        if (playing && media != null && target != null) {
            media.stop(target);
            media.hide(target);
        }
        playing = false;
    }

    /** Stops the playing media for a while, or plays it again. */
    void suspend(boolean stop) {
        MediaController media = graph.media();
        if (playing && media != null && target != null) {
            if (stop) {
                media.stop(target);
            } else {
                media.play(target);
            }
        }
    }
}
