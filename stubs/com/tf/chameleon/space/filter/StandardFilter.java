// Plain stand-in for the animation engine's standard filter kinds.
package com.tf.chameleon.space.filter;

public enum StandardFilter implements FilterKind {
    BLINDS, BOX, CHECKER, CIRCLE, DISSOLVE, DIAMOND, FADE, PEEK, PLUS, RANDOMBAR, SPLIT, STRIPS,
    WEDGE, WHEEL, WIPE, ZOOM;

    private static final String[][] NAMES = {
        { "checkerboard", "CHECKER" }, { "slide", "PEEK" }, { "barn", "SPLIT" }, { "randombar", "RANDOMBAR" } };

    public Class getFilterClass() {
        return TransitionFilter.class;
    }

    /** A filter of this kind; a variant that is no StandardVariant counts as none. */
    public TransitionFilter create(FilterVariant variant) {
        return new TransitionFilter(this, variant instanceof StandardVariant ? (StandardVariant) variant : null);
    }

    /** The kind for a document filter name ("wipe", "checkerboard", "slide", ...), or null. */
    public static StandardFilter forName(String name) {
        if (name == null) {
            return null;
        }
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i][0].equalsIgnoreCase(name)) {
                return valueOf(NAMES[i][1]);
            }
        }
        try {
            return valueOf(name.toUpperCase(java.util.Locale.ENGLISH));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
