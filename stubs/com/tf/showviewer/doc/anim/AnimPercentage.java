// Plain stand-in for the presentation host's percentage value: thousandths of a percent (100000 = 100 %), or indefinite.
package com.tf.showviewer.doc.anim;

public final class AnimPercentage {

    private final int value;
    private final boolean indefinite;

    public AnimPercentage(int value, boolean indefinite) {
        this.value = value;
        this.indefinite = indefinite;
    }

    /**
     * "indefinite", "50%" or "50000"; null for null.
     */
    public static AnimPercentage parse(String text) {
        if (text == null) {
            return null;
        }
        if ("indefinite".equals(text)) {
            return new AnimPercentage(0, true);
        }
        if (text.endsWith("%")) {
            return new AnimPercentage((int) Math.round(Double.parseDouble(text.substring(0, text.length() - 1)) * 1000), false);
        }
        return new AnimPercentage((int) Math.round(Double.parseDouble(text)), false);
    }

    public int getValue() {
        return value;
    }

    public boolean isIndefinite() {
        return indefinite;
    }

    /** The value as a fraction: 50000 gives 0.5. */
    public float getFraction() {
        return value / 100000f;
    }

    public float floatValue() {
        return getFraction();
    }

    public String toString() {
        return indefinite ? "indefinite" : value / 1000f + "%";
    }
}
