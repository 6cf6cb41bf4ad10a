// Plain stand-in for a sound device: a media framework renderer that takes linear sound and plays it nowhere, at its own pace; used where the machine has no sound output.
package com.tf.showviewer.mediasupport;

import javax.media.Buffer;
import javax.media.Format;
import javax.media.Renderer;
import javax.media.format.AudioFormat;

public class SilentRenderer implements Renderer {

    private volatile boolean started;

    public Format[] getSupportedInputFormats() {
        return new Format[] { new AudioFormat(AudioFormat.LINEAR) };
    }

    public Format setInputFormat(Format format) {
        return format;
    }

    /** Holds the sound until started, then waits as long as the buffer's sound lasts. */
    public int process(Buffer buffer) {
        if (!started) {
            return INPUT_BUFFER_NOT_CONSUMED;
        }
        AudioFormat format = (AudioFormat) buffer.getFormat();
        double bytesPerSecond = format.getSampleRate() * format.getSampleSizeInBits() / 8 * format.getChannels();
        try {
            Thread.sleep((long) (buffer.getLength() * 1000 / bytesPerSecond));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return BUFFER_PROCESSED_OK;
    }

    public String getName() {
        return "Silent sound device";
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void open() {
    }

    public void close() {
    }

    public void reset() {
    }

    public Object[] getControls() {
        return new Object[0];
    }

    public Object getControl(String type) {
        return null;
    }
}
