// Plain stand-in for the presentation host's time value (ST_TLTime): milliseconds, or indefinite.
package com.tf.showviewer.doc.anim;

public final class AnimTime {

    /** The duration of a node that gives none: it lasts until its parent or an end condition stops it. */
    public static final AnimTime DEFAULT = new AnimTime(-1L, true);
    public static final AnimTime ZERO = new AnimTime(0L, false);
    public static final AnimTime INDEFINITE = DEFAULT;

    private final long value;
    private final boolean indefinite;

    private AnimTime(long value, boolean indefinite) {
        this.value = value;
        this.indefinite = indefinite;
    }

    public static AnimTime ofMillis(long millis) {
        return new AnimTime(millis, false);
    }

    public static AnimTime valueOf(long millis) {
        return ofMillis(millis);
    }

    /**
     * "indefinite" or a number; null for null.
     */
    public static AnimTime parse(String text) {
        if (text == null) {
            return null;
        }
        return "indefinite".equals(text) ? INDEFINITE : ofMillis(Math.round(Double.parseDouble(text)));
    }

    public long getValue() {
        return value;
    }

    public long toMillis() {
        return value;
    }

    public boolean isIndefinite() {
        return indefinite;
    }

    public boolean equals(Object o) {
        return (o instanceof AnimTime) && ((AnimTime) o).value == value
            && ((AnimTime) o).indefinite == indefinite;
    }

    public int hashCode() {
        return (int) value;
    }

    public String toString() {
        return indefinite ? "indefinite" : String.valueOf(value);
    }
}
