package com.tf.xshow.space;

/**
 * The jumps a link can make through the show, named as the link's "jump" parameter names them.
 */
public enum JumpType {
    EndShow, FirstSlide, LastSlide, LastSlideViewed, NextSlide, PreviousSlide;

    /**
     * The jump named in any case ("nextslide" gives NextSlide); null for null or an unknown name.
     */
    public static JumpType fromName(String name) {
        for (JumpType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
