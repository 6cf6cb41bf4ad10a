// Plain stand-in for the animation engine's settings.
package com.tf.chameleon;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

public class ChameleonSettings {
    private Boolean antialias = Boolean.TRUE;
    private int frameRate = 20;
    private float speed = 1f;
    private Boolean loop = Boolean.FALSE;
    private Color backgroundColor;
    private final Map properties = new HashMap();

    public ChameleonSettings() {
    }

    public void setAntialiasing(Boolean antialias) {
        if (antialias != null) {
            this.antialias = antialias;
        }
    }

    public void setAntialias(Boolean antialias) {
        setAntialiasing(antialias);
    }

    public Boolean getAntialias() {
        return antialias;
    }

    /** Frames per second of the animation clock. */
    public void setFrameRate(int frameRate) {
        this.frameRate = Math.max(1, frameRate);
    }

    public int getFrameRate() {
        return frameRate;
    }

    /** The resolution in time: the frame rate, when given. */
    public void setResolution(Integer resolution) {
        if (resolution != null) {
            setFrameRate(resolution.intValue());
        }
    }

    /** The factor the show's clock runs at; null keeps it. */
    public void setSpeed(Float speed) {
        if (speed != null && speed.floatValue() > 0) {
            this.speed = speed.floatValue();
        }
    }

    public float getSpeed() {
        return speed;
    }

    /** Whether the show starts over after its last scene. */
    public void setLoop(Boolean loop) {
        this.loop = loop;
    }

    public Boolean getLoop() {
        return loop;
    }

    public void setBackgroundColor(Color color) {
        this.backgroundColor = color;
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }
}
