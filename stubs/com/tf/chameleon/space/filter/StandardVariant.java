// Plain stand-in for the animation engine's variants of the standard filters.
package com.tf.chameleon.space.filter;

/**
 * Edge variants name the edge the visible part grows from (LEFT: from the left edge). Corner
 * variants name the way the reveal travels (DOWN_RIGHT: from the top left corner). Spokes count
 * the wheel's spokes.
 */
public enum StandardVariant implements FilterVariant {
    LEFT("left"), RIGHT("right"), UP("up"), DOWN("down"),
    HORIZONTAL("horizontal"), VERTICAL("vertical"), IN("in"), OUT("out"),
    IN_HORIZONTAL("inHorizontal"), IN_VERTICAL("inVertical"),
    OUT_HORIZONTAL("outHorizontal"), OUT_VERTICAL("outVertical"),
    UP_LEFT("upLeft"), UP_RIGHT("upRight"), DOWN_LEFT("downLeft"), DOWN_RIGHT("downRight"),
    SPOKES_1("1"), SPOKES_2("2"), SPOKES_3("3"), SPOKES_4("4"), SPOKES_8("8");

    private final String name;

    private StandardVariant(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
