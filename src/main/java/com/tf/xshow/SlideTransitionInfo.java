/*
 * Converts a parsed OOXML slide transition into a SlideEffect and a Duration and exposes them
 * through the Transition interface. The OOXML constructor runs findEffect and then
 * computeDuration. findEffect checks the transition's child elements in a fixed order and maps the
 * first one present, using its direction or option attributes, to an effect. computeDuration turns
 * the speed attribute into 500, 750 or 1000 milliseconds. The filter and mask getters delegate to
 * the effect and return null when no effect was found, so an unrecognized transition still keeps a
 * duration. Both fields are assigned only in the constructors.
 */
package com.tf.xshow;

import com.tf.chameleon.Transition;
import com.tf.chameleon.space.filter.Filter;
import com.tf.chameleon.space.filter.Mask;
import com.tf.chameleon.util.Duration;
import com.tf.showviewer.doc.anim.CTCornerDirectionTransition;
import com.tf.showviewer.doc.anim.CTEightDirectionTransition;
import com.tf.showviewer.doc.anim.CTEmpty;
import com.tf.showviewer.doc.anim.CTInOutTransition;
import com.tf.showviewer.doc.anim.CTOptionalBlackTransition;
import com.tf.showviewer.doc.anim.CTOrientationTransition;
import com.tf.showviewer.doc.anim.CTSideDirectionTransition;
import com.tf.showviewer.doc.anim.CTSlideTransition;
import com.tf.showviewer.doc.anim.CTSplitTransition;
import com.tf.showviewer.doc.anim.CTWheelTransition;
import com.tf.showviewer.doc.anim.STDirection;
import com.tf.showviewer.doc.anim.STTransitionCornerDirectionType;
import com.tf.showviewer.doc.anim.STTransitionEightDirectionType;
import com.tf.showviewer.doc.anim.STTransitionInOutDirectionType;
import com.tf.showviewer.doc.anim.STTransitionSideDirectionType;
import com.tf.showviewer.doc.anim.STTransitionSpeed;

/**
 * This class represents a pptx slide transition.
 */
public class SlideTransitionInfo implements Transition {
    
    /**
     * The transition effect.
     */
    private SlideEffect effect;
    
    /**
     * The duration of the transition.
     */
    private Duration duration;
    
    /**
     * Creates a new SlideTransitionInfo based on the OOXML representation of the transition.
     *
     * @param ooxmlTransition The slide transition OOXML representation.
     */
    public SlideTransitionInfo(CTSlideTransition ooxmlTransition) {
        // The effect may be null when findEffect recognizes nothing. The duration is computed
        // separately, so a failed effect lookup still leaves the transition timed.
        this.effect = findEffect(ooxmlTransition);
        this.duration = computeDuration(ooxmlTransition);
    }
    
    /**
     * Creates a new SlideTransitionInfo with the given effect and duration.
     * 
     * @param effect The transition's effect.
     * @param duration The transition's duration.
     */
    public SlideTransitionInfo(SlideEffect effect, Duration duration) {
        // Neither argument is checked. A null effect makes all four filter and mask getters return
        // null, and a null duration is handed back unchanged by getDuration.
        this.effect = effect;
        this.duration = duration;
    }
    
    /**
     * Returns the filter that would be applied on forward transition.
     *
     * @return The forward filter.
     */
    public Filter getForwardFilter() {
        // A null result means no forward filter at all, so callers must handle null rather than
        // expect an exception.
        return effect != null ? effect.getForwardFilter() : null;
    }
    
    /**
     * Returns the mask that would be applied on forward transition.
     *
     * @return The forward mask.
     */
    public Mask getForwardMask() {
        // Null when no effect was found, mirroring getForwardFilter.
        return effect != null ? effect.getForwardMask() : null;
    }
    
    /**
     * Returns the filter that would be applied on backward transition.
     *
     * @return The backward filter.
     */
    public Filter getBackwardFilter() {
        // Backward filters are taken from the same effect as the forward ones; null when no effect
        // was found.
        return effect != null ? effect.getBackwardFilter() : null;
    }
    
    /**
     * Returns the mask that would be applied on backward transition.
     *
     * @return The backward mask.
     */
    public Mask getBackwardMask() {
        // Null when no effect was found, mirroring the other three getters.
        return effect != null ? effect.getBackwardMask() : null;
    }
    
    /**
     * Returns the duration of the transition.
     *
     * @return The duration of the transition.
     */
    public Duration getDuration() {
        // Set once at construction and never null when built from OOXML via computeDuration's
        // assignments.
        return duration;
    }

    /**
     * Computes the transition's duration based on its speed or returns a default duration.
     * 
     * @param ooxmlTransition The transition represented as an OOXML object.
     * @return The transition's duration based on its speed.
     */
    private static Duration computeDuration(CTSlideTransition ooxmlTransition) {
        // Starting at 1000 ms means a speed whose map entry is none of 1, 2 or 3 still yields a
        // usable duration.
        Duration duration = Duration.fromMillis(1000L);
        // ooxmlTransition must be non-null, since getSpeed is called on it without a check.
        STTransitionSpeed ttSpeed = ooxmlTransition.getSpeed();
        if (ttSpeed == null) {
            // The default speed.
            ttSpeed = STTransitionSpeed.FAST;
        }
        // speedMap is indexed by the enum ordinal, so it needs an entry for every
        // STTransitionSpeed constant. Example: a missing speed becomes FAST, and FAST's entry
        // picks 500, 750 or 1000 ms; any other entry keeps the initial 1000 ms.
        switch (TransitionDirectionMaps.speedMap[ttSpeed.ordinal()]) {
            case 1:
                duration = Duration.fromMillis(500L);
                break;
            case 2:
                duration = Duration.fromMillis(750L);
                break;
            case 3:
                // Matches the starting value, so case 3 and an unmatched entry give the same 1000
                // ms.
                duration = Duration.fromMillis(1000L);
                break;
        }
        return duration;
    }
    
    /**
     * Returns the transition's effect based on its OOXML representation.
     * 
     * @param ooxmlTransition The transition represented as an OOXML object.
     * @return An effect for this transition. 
     */
    private static SlideEffect findEffect(CTSlideTransition ooxmlTransition) {        
        // These locals have no initial values. Each branch assigns them before reading, and
        // nothing after the labeled block reads them.
        STDirection direction;
        STTransitionInOutDirectionType ioDirection;

        // The first present element decides; if its attributes map to no effect, the lookup fails.
        lookup: {
            // Blinds is tested first, so if several elements were reported present, blinds would
            // decide before checkerboard and every later element.
            CTOrientationTransition blinds = ooxmlTransition.getBlinds();
            if (null != blinds) {
                direction = blinds.getDirection();
                if (direction == null) {
                    // A missing orientation defaults to HORIZONTAL. directionMap turns the ordinal
                    // into a case number, so the switch does not rely on the enum's declaration
                    // order.
                    direction = STDirection.HORIZONTAL;
                }
                switch (TransitionDirectionMaps.directionMap[direction.ordinal()]) {
                case 1:
                    return SlideEffect.BLINDS_HORIZONTAL;
                case 2:
                    return SlideEffect.BLINDS_VERTICAL;
                }
                // Reached when the direction's map entry is neither 1 nor 2. It jumps past all
                // remaining elements straight to the failure log.
                break lookup;
            }

            CTOrientationTransition checkerboard = ooxmlTransition.getCheckerboard();
            if (null != checkerboard) {
                direction = checkerboard.getDirection();
                if (direction == null) {
                    direction = STDirection.HORIZONTAL;
                }
                switch (TransitionDirectionMaps.directionMap[direction.ordinal()]) {
                case 1:
                    return SlideEffect.CHECKERBOARD_ACROSS;
                case 2:
                    return SlideEffect.CHECKERBOARD_DOWN;
                }
                break lookup;
            }

            // Attribute-less elements map to one fixed effect, so only their presence is tested.
            CTEmpty circle = ooxmlTransition.getCircle();
            if (null != circle) {
                return SlideEffect.SHAPE_CIRCLE;
            }

            CTEmpty dissolve = ooxmlTransition.getDissolve();
            if (null != dissolve) {
                return SlideEffect.DISSOLVE;
            }

            // Same orientation handling as blinds: case 1 gives the horizontal variant and case 2
            // the vertical one.
            CTOrientationTransition comb = ooxmlTransition.getComb();
            if (null != comb) {
                direction = comb.getDirection();
                if (direction == null) {
                    direction = STDirection.HORIZONTAL;
                }
                switch (TransitionDirectionMaps.directionMap[direction.ordinal()]) {
                case 1:
                    return SlideEffect.COMB_HORIZONTAL;
                case 2:
                    return SlideEffect.COMB_VERTICAL;
                }
                break lookup;
            }

            CTEightDirectionTransition cover = ooxmlTransition.getCover();
            if (null != cover) {
                STTransitionEightDirectionType eightDirection = cover.getDirection();
                if (eightDirection == null) {
                    // A missing eight-way direction defaults to LEFT.
                    eightDirection = STTransitionEightDirectionType.LEFT;
                }

                // Cases 1 to 4 select the straight directions and 5 to 8 the diagonals. Any other
                // entry ends the lookup as a failure.
                switch (TransitionDirectionMaps.eightDirectionMap[eightDirection.ordinal()]) {
                case 1:
                    return SlideEffect.COVER_LEFT;
                case 2:
                    return SlideEffect.COVER_UP;
                case 3:
                    return SlideEffect.COVER_RIGHT;
                case 4:
                    return SlideEffect.COVER_DOWN;
                case 5:
                    return SlideEffect.COVER_LEFT_UP;
                case 6:
                    return SlideEffect.COVER_RIGHT_UP;
                case 7:
                    return SlideEffect.COVER_LEFT_DOWN;
                case 8:
                    return SlideEffect.COVER_RIGHT_DOWN;
                }
                break lookup;
            }

            CTOptionalBlackTransition cut = ooxmlTransition.getCut();
            if (null != cut) {
                // throughBlack is a nullable Boolean. Absence counts as false, so only an explicit
                // true selects the through-black cut.
                Boolean throughBlack = cut.getThroughBlack();
                if (throughBlack == null) {
                    throughBlack = Boolean.FALSE;
                }
                return throughBlack.booleanValue() ? SlideEffect.CUT_THROUGHT_BLACK : SlideEffect.CUT;
            }

            CTEmpty diamond = ooxmlTransition.getDiamond();
            if (null != diamond) {
                return SlideEffect.SHAPE_DIAMOND;
            }

            CTOptionalBlackTransition fade = ooxmlTransition.getFade();
            if (null != fade) {
                // Same rule as cut: an absent throughBlack gives the smooth fade.
                Boolean throughBlack = fade.getThroughBlack();
                if (throughBlack == null) {
                    throughBlack = Boolean.FALSE;
                }
                return throughBlack.booleanValue() ? SlideEffect.FADE_THROUGH_BLACK : SlideEffect.FADE_SMOOTHLY;
            }

            CTEmpty newsFlash = ooxmlTransition.getNewsflash();
            if (null != newsFlash) {
                return SlideEffect.NEWSFLASH;
            }

            CTEmpty plus = ooxmlTransition.getPlus();
            if (null != plus) {
                return SlideEffect.SHAPE_PLUS;
            }

            CTEightDirectionTransition uncover = ooxmlTransition.getUncover();
            if (null != uncover) {
                STTransitionEightDirectionType eightDirection = uncover.getDirection();
                if (eightDirection == null) {
                    // Uncover uses the same defaulting and case numbering as cover, only with the
                    // UNCOVER effects.
                    eightDirection = STTransitionEightDirectionType.LEFT;
                }

                switch (TransitionDirectionMaps.eightDirectionMap[eightDirection.ordinal()]) {
                case 1:
                    return SlideEffect.UNCOVER_LEFT;
                case 2:
                    return SlideEffect.UNCOVER_UP;
                case 3:
                    return SlideEffect.UNCOVER_RIGHT;
                case 4:
                    return SlideEffect.UNCOVER_DOWN;
                case 5:
                    return SlideEffect.UNCOVER_LEFT_UP;
                case 6:
                    return SlideEffect.UNCOVER_RIGHT_UP;
                case 7:
                    return SlideEffect.UNCOVER_LEFT_DOWN;
                case 8:
                    return SlideEffect.UNCOVER_RIGHT_DOWN;
                }
                break lookup;
            }

            CTSideDirectionTransition push = ooxmlTransition.getPush();
            if (null != push) {
                STTransitionSideDirectionType sideDirection = push.getDirection();
                if (sideDirection == null) {
                    // A missing side direction defaults to LEFT. sideDirectionMap cases 1 to 4
                    // cover left, up, right and down in that order.
                    sideDirection = STTransitionSideDirectionType.LEFT;
                }

                switch (TransitionDirectionMaps.sideDirectionMap[sideDirection.ordinal()]) {
                case 1:
                    return SlideEffect.PUSH_LEFT;
                case 2:
                    return SlideEffect.PUSH_UP;
                case 3:
                    return SlideEffect.PUSH_RIGHT;
                case 4:
                    return SlideEffect.PUSH_DOWN;
                }
                break lookup;
            }

            CTOrientationTransition randomBars = ooxmlTransition.getRandomBars();
            if (null != randomBars) {
                direction = randomBars.getDirection();
                if (direction == null) {
                    // Same orientation mapping as blinds and comb, with HORIZONTAL as the default.
                    direction = STDirection.HORIZONTAL;
                }
                switch (TransitionDirectionMaps.directionMap[direction.ordinal()]) {
                case 1:
                    return SlideEffect.RANDOM_BARS_HORIZONTAL;
                case 2:
                    return SlideEffect.RANDOM_BARS_VERTICAL;
                }
                break lookup;
            }

            CTSplitTransition split = ooxmlTransition.getSplit();
            if (null != split) {
                direction = split.getDirection();
                // Split is the only element that combines two attributes. An absent orientation
                // defaults to HORIZONTAL and an absent in/out to OUT, so a bare split element
                // resolves through the OUT branch.
                ioDirection = split.getInOutDirection();

                if (direction == null) {
                    direction = STDirection.HORIZONTAL;
                }
                if (ioDirection == null) {
                    ioDirection = STTransitionInOutDirectionType.OUT;
                }

                // Trace with IN and a direction whose directionMap entry is neither 1 nor 2: the
                // inner switch matches nothing and falls into case 2. The same unmatched entry
                // misses again there, and control reaches break lookup.
                switch (TransitionDirectionMaps.inOutDirectionMap[ioDirection.ordinal()]) {
                case 1: // IN
                    // An unmatched direction falls through to the OUT mapping.
                    switch (TransitionDirectionMaps.directionMap[direction.ordinal()]) {
                    case 1:
                        return SlideEffect.SPLIT_HORIZONTAL_IN;
                    case 2:
                        return SlideEffect.SPLIT_VERTICAL_IN;
                    }
                case 2: // OUT
                    switch (TransitionDirectionMaps.directionMap[direction.ordinal()]) {
                    case 1:
                        return SlideEffect.SPLIT_HORIZONTAL_OUT;
                    case 2:
                        return SlideEffect.SPLIT_VERTICAL_OUT;
                    }
                }
                break lookup;
            }

            CTCornerDirectionTransition strips = ooxmlTransition.getStrips();
            if (null != strips) {
                STTransitionCornerDirectionType cornerDirection = strips.getDirection();
                if (cornerDirection == null) {
                    // A missing corner direction defaults to LEFT_UP. Cases 1 to 4 are the two
                    // upward corners followed by the two downward ones.
                    cornerDirection = STTransitionCornerDirectionType.LEFT_UP;
                }

                switch (TransitionDirectionMaps.cornerDirectionMap[cornerDirection.ordinal()]) {
                case 1:
                    return SlideEffect.STRIPS_LEFT_UP;
                case 2:
                    return SlideEffect.STRIPS_RIGHT_UP;
                case 3:
                    return SlideEffect.STRIPS_LEFT_DOWN;
                case 4:
                    return SlideEffect.STRIPS_RIGHT_DOWN;
                }
                break lookup;
            }

            CTEmpty wedge = ooxmlTransition.getWedge();
            if (null != wedge) {
                return SlideEffect.WEDGE;
            }

            CTWheelTransition wheel = ooxmlTransition.getWheel();
            if (null != wheel) {
                // spokes is a Long, and an absent value means 4. intValue keeps only the low 32
                // bits before the switch. Only 1, 2, 3, 4 and 8 have effects, so for example 6
                // ends the lookup as a failure.
                Long spokes = wheel.getSpokes();
                if (spokes == null) {
                    spokes = 4L;
                }
                switch (spokes.intValue()) {
                case 1:
                    return SlideEffect.WHEEL_1;
                case 2:
                    return SlideEffect.WHEEL_2;
                case 3:
                    return SlideEffect.WHEEL_3;
                case 4:
                    return SlideEffect.WHEEL_4;
                case 8:
                    return SlideEffect.WHEEL_8;
                }
                break lookup;
            }

            CTSideDirectionTransition wipe = ooxmlTransition.getWipe();
            if (null != wipe) {
                STTransitionSideDirectionType sideDirection = wipe.getDirection();
                if (sideDirection == null) {
                    // Wipe shares push's LEFT default and its case order of left, up, right and
                    // down.
                    sideDirection = STTransitionSideDirectionType.LEFT;
                }

                switch (TransitionDirectionMaps.sideDirectionMap[sideDirection.ordinal()]) {
                case 1:
                    return SlideEffect.WIPE_LEFT;
                case 2:
                    return SlideEffect.WIPE_UP;
                case 3:
                    return SlideEffect.WIPE_RIGHT;
                case 4:
                    return SlideEffect.WIPE_DOWN;
                }
                break lookup;
            }

            CTInOutTransition box = ooxmlTransition.getBox();
            if (null != box) {
                ioDirection = box.getDirection();
                if (ioDirection == null) {
                    // A missing box direction defaults to OUT, matching split's default.
                    ioDirection = STTransitionInOutDirectionType.OUT;
                }
                switch (TransitionDirectionMaps.inOutDirectionMap[ioDirection.ordinal()]) {
                case 1:
                    return SlideEffect.BOX_IN;
                case 2:
                    return SlideEffect.BOX_OUT;
                }
                break lookup;
            }

            CTEmpty random = ooxmlTransition.getRandom();
            if (null != random) {
                SlideEffect[] transitions = SlideEffect.values();
                // Math.random() is in [0, 1), so the scaled value stays below length − 1 and
                // rounding never exceeds the last index. Example: with 50 effects, 0.5 × 49 =
                // 24.5, which rounds to 25. The chosen effect can be any SlideEffect constant.
                int index = (int) Math.round(Math.random() * (transitions.length - 1));
                return transitions[index];
            }
        }
        // Reached both when no known element is present and when a present element's attributes
        // matched no case.
        Log.debug("Failed to load transition template for the "
                + "following element:" + ooxmlTransition.getElementName());
        // The constructor stores this null, so every filter and mask getter returns null for such
        // a transition.
        return null;
    }
}
