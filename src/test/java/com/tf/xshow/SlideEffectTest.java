/*
 * Checks the transition filters built two ways: from a slide transition element wrapped in
 * SlideTransitionInfo, and from SlideEffect constants. The forward filter's variant is the way the
 * slide enters and the backward one is its mirror, while orientations and spoke counts stay the
 * same both ways. Among the cases checked, only a cut or an element kind with no matching filter
 * gives null filters.
 */
package com.tf.xshow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.tf.chameleon.space.filter.Filter;
import com.tf.chameleon.space.filter.StandardFilter;
import com.tf.chameleon.space.filter.StandardVariant;
import com.tf.chameleon.space.filter.TransitionFilter;
import com.tf.showviewer.doc.anim.CTInOutTransition;
import com.tf.showviewer.doc.anim.CTOptionalBlackTransition;
import com.tf.showviewer.doc.anim.CTSideDirectionTransition;
import com.tf.showviewer.doc.anim.CTSlideTransition;
import com.tf.showviewer.doc.anim.DocElement;
import com.tf.showviewer.doc.anim.STTransitionInOutDirectionType;
import com.tf.showviewer.doc.anim.STTransitionSideDirectionType;

import org.junit.jupiter.api.Test;

class SlideEffectTest {

    private static SlideTransitionInfo transition(DocElement effect) {
        // The effect element is wrapped in a transition element named "transition" before the info
        // is built.
        CTSlideTransition slideTransition = new CTSlideTransition("transition");
        slideTransition.setEffect(effect);
        return new SlideTransitionInfo(slideTransition);
    }

    private static void assertFilters(StandardFilter kind, StandardVariant forward, StandardVariant backward,
            Filter forwardFilter, Filter backwardFilter) {
        // Compares against filters made fresh by the same kind, so the check relies on equality
        // and not on identity.
        assertEquals(kind.create(forward), forwardFilter);
        assertEquals(kind.create(backward), backwardFilter);
    }

    private static void assertVariants(SlideEffect effect, StandardVariant forward, StandardVariant backward) {
        // The cast requires both filters to be non-null; a smooth fade passes because it has
        // filters whose variant is null.
        assertEquals(forward, ((TransitionFilter) effect.getForwardFilter()).getVariant());
        assertEquals(backward, ((TransitionFilter) effect.getBackwardFilter()).getVariant());
    }

    @Test
    void readTransitionsComeFromTheirEdgeAndGoBackTheOtherWay() {
        CTSideDirectionTransition wipe = new CTSideDirectionTransition("wipe");
        // A wipe read with direction LEFT gives WIPE LEFT forward and RIGHT back. A zoom read as
        // IN gives BOX IN and OUT.
        wipe.setDirection(STTransitionSideDirectionType.LEFT);
        SlideTransitionInfo info = transition(wipe);
        assertFilters(StandardFilter.WIPE, StandardVariant.LEFT, StandardVariant.RIGHT,
            info.getForwardFilter(), info.getBackwardFilter());
        CTInOutTransition box = new CTInOutTransition("zoom");
        box.setDirection(STTransitionInOutDirectionType.IN);
        info = transition(box);
        assertFilters(StandardFilter.BOX, StandardVariant.IN, StandardVariant.OUT,
            info.getForwardFilter(), info.getBackwardFilter());
        assertNull(info.getForwardMask());
    }

    @Test
    void directionsAreReversedGoingBackAndOrientationsKept() {
        // PUSH_UP enters DOWN and goes back UP, and COVER_RIGHT_DOWN enters UP_LEFT. Blinds and
        // the wheel keep the same variant both ways.
        assertVariants(SlideEffect.PUSH_UP, StandardVariant.DOWN, StandardVariant.UP);
        assertVariants(SlideEffect.SPLIT_VERTICAL_OUT, StandardVariant.OUT_VERTICAL, StandardVariant.IN_VERTICAL);
        assertVariants(SlideEffect.STRIPS_LEFT_UP, StandardVariant.DOWN_RIGHT, StandardVariant.UP_LEFT);
        assertVariants(SlideEffect.COVER_RIGHT_DOWN, StandardVariant.UP_LEFT, StandardVariant.DOWN_RIGHT);
        assertVariants(SlideEffect.SHAPE_CIRCLE, StandardVariant.OUT, StandardVariant.IN);
        assertVariants(SlideEffect.BLINDS_VERTICAL, StandardVariant.VERTICAL, StandardVariant.VERTICAL);
        assertVariants(SlideEffect.WHEEL_8, StandardVariant.SPOKES_8, StandardVariant.SPOKES_8);
        assertVariants(SlideEffect.FADE_SMOOTHLY, null, null);
    }

    @Test
    void onlyACutOrAnUnreadEffectShowsTheSlideAtOnce() {
        // Every effect except CUT must give both filters.
        for (SlideEffect effect : SlideEffect.values()) {
            if (effect != SlideEffect.CUT) {
                assertNotNull(effect.getForwardFilter(), effect.name());
                assertNotNull(effect.getBackwardFilter(), effect.name());
            }
        }
        SlideTransitionInfo cut = transition(new CTOptionalBlackTransition("cut"));
        assertNull(cut.getForwardFilter());
        assertNull(cut.getBackwardFilter());
        // A morph element, which has no matching filter, gives a null forward filter just as a cut
        // does.
        assertNull(transition(new CTInOutTransition("morph")).getForwardFilter());
    }
}
