package com.tf.xshow.space;

/**
 * The attributes a SlideNode animates on the whole slide, by their attribute names.
 */
public enum SlideAttribute {

    OPACITY("style.opacity");

    private final String attributeName;

    private SlideAttribute(String attributeName) {
        this.attributeName = attributeName;
    }

    /**
     * Returns null for a name the slide does not animate.
     */
    public static SlideAttribute fromName(String name) {
        for (SlideAttribute attribute : values()) {
            if (attribute.attributeName.equals(name)) {
                return attribute;
            }
        }
        return null;
    }
}
