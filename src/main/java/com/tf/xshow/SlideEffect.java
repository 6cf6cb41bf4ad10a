package com.tf.xshow;

import com.tf.chameleon.space.filter.Filter;
import com.tf.chameleon.space.filter.Mask;
import com.tf.chameleon.space.filter.StandardFilter;
import com.tf.chameleon.space.filter.StandardVariant;

/**
 * The slide transition effects, each drawn by one of Chameleon's standard filters. A direction in
 * the name is the edge or corner the new slide comes from, but a push names the way the slides
 * move. Stepping back plays the effect in
 * reverse: the backward filter takes the opposite variant, so a wipe from the left goes back as a
 * wipe from the right and a box opening out goes back as a box closing in.
 */
public enum SlideEffect {
    BLINDS_HORIZONTAL(StandardFilter.BLINDS, StandardVariant.HORIZONTAL),
    BLINDS_VERTICAL(StandardFilter.BLINDS, StandardVariant.VERTICAL),
    CHECKERBOARD_ACROSS(StandardFilter.CHECKER, StandardVariant.HORIZONTAL),
    CHECKERBOARD_DOWN(StandardFilter.CHECKER, StandardVariant.VERTICAL),
    SHAPE_CIRCLE(StandardFilter.CIRCLE, StandardVariant.OUT),
    DISSOLVE(StandardFilter.DISSOLVE, null),
    // The teeth of a comb are drawn as blinds.
    COMB_HORIZONTAL(StandardFilter.BLINDS, StandardVariant.HORIZONTAL),
    COMB_VERTICAL(StandardFilter.BLINDS, StandardVariant.VERTICAL),
    COVER_LEFT(StandardFilter.PEEK, StandardVariant.LEFT),
    COVER_UP(StandardFilter.PEEK, StandardVariant.UP),
    COVER_RIGHT(StandardFilter.PEEK, StandardVariant.RIGHT),
    COVER_DOWN(StandardFilter.PEEK, StandardVariant.DOWN),
    // From a corner the new slide is uncovered diagonally.
    COVER_LEFT_UP(StandardFilter.STRIPS, StandardVariant.DOWN_RIGHT),
    COVER_RIGHT_UP(StandardFilter.STRIPS, StandardVariant.DOWN_LEFT),
    COVER_LEFT_DOWN(StandardFilter.STRIPS, StandardVariant.UP_RIGHT),
    COVER_RIGHT_DOWN(StandardFilter.STRIPS, StandardVariant.UP_LEFT),
    CUT(null, null),
    CUT_THROUGHT_BLACK(StandardFilter.FADE, null),
    SHAPE_DIAMOND(StandardFilter.DIAMOND, StandardVariant.OUT),
    FADE_SMOOTHLY(StandardFilter.FADE, null),
    FADE_THROUGH_BLACK(StandardFilter.FADE, null),
    NEWSFLASH(StandardFilter.ZOOM, null),
    SHAPE_PLUS(StandardFilter.PLUS, StandardVariant.OUT),
    UNCOVER_LEFT(StandardFilter.WIPE, StandardVariant.LEFT),
    UNCOVER_UP(StandardFilter.WIPE, StandardVariant.UP),
    UNCOVER_RIGHT(StandardFilter.WIPE, StandardVariant.RIGHT),
    UNCOVER_DOWN(StandardFilter.WIPE, StandardVariant.DOWN),
    UNCOVER_LEFT_UP(StandardFilter.STRIPS, StandardVariant.DOWN_RIGHT),
    UNCOVER_RIGHT_UP(StandardFilter.STRIPS, StandardVariant.DOWN_LEFT),
    UNCOVER_LEFT_DOWN(StandardFilter.STRIPS, StandardVariant.UP_RIGHT),
    UNCOVER_RIGHT_DOWN(StandardFilter.STRIPS, StandardVariant.UP_LEFT),
    // A push names the way the slides move: a push to the left brings the new slide in from the right.
    PUSH_LEFT(StandardFilter.PEEK, StandardVariant.RIGHT),
    PUSH_UP(StandardFilter.PEEK, StandardVariant.DOWN),
    PUSH_RIGHT(StandardFilter.PEEK, StandardVariant.LEFT),
    PUSH_DOWN(StandardFilter.PEEK, StandardVariant.UP),
    RANDOM_BARS_HORIZONTAL(StandardFilter.RANDOMBAR, StandardVariant.HORIZONTAL),
    RANDOM_BARS_VERTICAL(StandardFilter.RANDOMBAR, StandardVariant.VERTICAL),
    SPLIT_HORIZONTAL_IN(StandardFilter.SPLIT, StandardVariant.IN_HORIZONTAL),
    SPLIT_VERTICAL_IN(StandardFilter.SPLIT, StandardVariant.IN_VERTICAL),
    SPLIT_HORIZONTAL_OUT(StandardFilter.SPLIT, StandardVariant.OUT_HORIZONTAL),
    SPLIT_VERTICAL_OUT(StandardFilter.SPLIT, StandardVariant.OUT_VERTICAL),
    STRIPS_LEFT_UP(StandardFilter.STRIPS, StandardVariant.DOWN_RIGHT),
    STRIPS_RIGHT_UP(StandardFilter.STRIPS, StandardVariant.DOWN_LEFT),
    STRIPS_LEFT_DOWN(StandardFilter.STRIPS, StandardVariant.UP_RIGHT),
    STRIPS_RIGHT_DOWN(StandardFilter.STRIPS, StandardVariant.UP_LEFT),
    WEDGE(StandardFilter.WEDGE, null),
    WHEEL_1(StandardFilter.WHEEL, StandardVariant.SPOKES_1),
    WHEEL_2(StandardFilter.WHEEL, StandardVariant.SPOKES_2),
    WHEEL_3(StandardFilter.WHEEL, StandardVariant.SPOKES_3),
    WHEEL_4(StandardFilter.WHEEL, StandardVariant.SPOKES_4),
    WHEEL_8(StandardFilter.WHEEL, StandardVariant.SPOKES_8),
    WIPE_LEFT(StandardFilter.WIPE, StandardVariant.LEFT),
    WIPE_UP(StandardFilter.WIPE, StandardVariant.UP),
    WIPE_RIGHT(StandardFilter.WIPE, StandardVariant.RIGHT),
    WIPE_DOWN(StandardFilter.WIPE, StandardVariant.DOWN),
    BOX_IN(StandardFilter.BOX, StandardVariant.IN),
    BOX_OUT(StandardFilter.BOX, StandardVariant.OUT);

    /** Null for a cut, which shows the new slide at once. */
    private final Filter forwardFilter;
    private final Filter backwardFilter;

    private SlideEffect(StandardFilter kind, StandardVariant variant) {
        this.forwardFilter = kind != null ? kind.create(variant) : null;
        this.backwardFilter = kind != null ? kind.create(reverse(variant)) : null;
    }

    /**
     * The variant that runs the other way; one without a way, such as an orientation or a spoke
     * count, stays as it is.
     */
    private static StandardVariant reverse(StandardVariant variant) {
        if (variant == null) {
            return null;
        }
        switch (variant) {
        case LEFT: return StandardVariant.RIGHT;
        case RIGHT: return StandardVariant.LEFT;
        case UP: return StandardVariant.DOWN;
        case DOWN: return StandardVariant.UP;
        case IN: return StandardVariant.OUT;
        case OUT: return StandardVariant.IN;
        case IN_HORIZONTAL: return StandardVariant.OUT_HORIZONTAL;
        case OUT_HORIZONTAL: return StandardVariant.IN_HORIZONTAL;
        case IN_VERTICAL: return StandardVariant.OUT_VERTICAL;
        case OUT_VERTICAL: return StandardVariant.IN_VERTICAL;
        case UP_LEFT: return StandardVariant.DOWN_RIGHT;
        case DOWN_RIGHT: return StandardVariant.UP_LEFT;
        case UP_RIGHT: return StandardVariant.DOWN_LEFT;
        case DOWN_LEFT: return StandardVariant.UP_RIGHT;
        default: return variant;
        }
    }

    public Filter getForwardFilter() {
        return forwardFilter;
    }

    /**
     * No effect covers the former slide with a mask; the filters alone draw them.
     */
    public Mask getForwardMask() {
        return null;
    }

    public Filter getBackwardFilter() {
        return backwardFilter;
    }

    public Mask getBackwardMask() {
        return null;
    }
}
