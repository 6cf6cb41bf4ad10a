/*
 * Builds the timing tree of the sample deck's slide at index 1 with TimeNodeFactory and checks
 * nodes found by composite key, where a slide's or layout's id and a node id are joined by a
 * colon. Each test reads the deck anew, so a test's edits to the document do not leak into others.
 * The helpers search the tree depth-first, fetch a node's first begin condition and list a
 * container's child keys in order.
 */
package com.tf.xshow.time;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.chameleon.space.filter.StandardVariant;
import com.tf.chameleon.time.EventCondition;
import com.tf.chameleon.time.FillMode;
import com.tf.chameleon.time.MouseTrigger;
import com.tf.chameleon.time.OffsetCondition;
import com.tf.chameleon.time.SyncCondition;
import com.tf.chameleon.time.TimeCondition;
import com.tf.chameleon.time.TimeContainer;
import com.tf.chameleon.time.TimeEventType;
import com.tf.chameleon.time.TimeNode;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.SlideLayout;
import com.tf.showviewer.doc.anim.AnimPercentage;
import com.tf.showviewer.doc.anim.AnimTime;
import com.tf.showviewer.doc.anim.CTTLAnimateEffectBehavior;
import com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData;
import com.tf.showviewer.doc.anim.CTTLTimeCondition;
import com.tf.showviewer.doc.anim.CTTLTriggerTimeNodeID;
import com.tf.showviewer.doc.anim.STTLTriggerEvent;
import com.tf.xshow.SampleShow;
import com.tf.xshow.time.anim.EffectAnimation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The timing tree of slide 2 of the sample deck (slide id 257): its conditions, its merge with a
 * layout's tree, its keys, and the timing functions and fills of its nodes.
 */
class TimingTreeTest {

    private Slide slide;

    @BeforeEach
    void readDeck() throws Exception {
        slide = SampleShow.read().getSlide(1);
    }

    /**
     * Searches pre-order and returns the first node whose key matches, or null. Nodes that are not
     * TimeContainers count as having no children. A match is cast to BaseTimeNode.
     */
    private static BaseTimeNode node(TimeNode from, String key) {
        if (key.equals(from.getCompositeKey())) {
            return (BaseTimeNode) from;
        }
        List children = from instanceof TimeContainer ? ((TimeContainer) from).getChildren() : new ArrayList();
        for (int i = 0; i < children.size(); i++) {
            BaseTimeNode found = node((TimeNode) children.get(i), key);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static TimeCondition begin(BaseTimeNode node) {
        // Takes only the first begin condition; the list must not be empty.
        return (TimeCondition) node.getBeginConditions().get(0);
    }

    /**
     * The node passed in must be a TimeContainer; the keys come back in child order.
     */
    private static List keys(TimeNode container) {
        List keys = new ArrayList();
        for (Object child : ((TimeContainer) container).getChildren()) {
            keys.add(((TimeNode) child).getCompositeKey());
        }
        return keys;
    }

    @Test
    void conditionsBecomeDelaysEventsAndReferencesWithinTheSlide() {
        BaseTimeNode root = TimeNodeFactory.createSlideTimingRoot(slide);
        // Node 3 begins at -1 milliseconds and node 8 after 500, while node 7 has no begin
        // condition at all.
        assertEquals(-1, begin(node(root, "257:3")).getMillis());
        assertEquals(500, begin(node(root, "257:8")).getMillis());
        assertTrue(node(root, "257:7").getBeginConditions().isEmpty());
        EventCondition click = (EventCondition) begin(node(root, "257:20"));
        assertEquals(MouseTrigger.CLICK, click.getType());
        // A click condition's target comes back as the number 5, not as a composite key.
        assertEquals(5, ((Number) click.getNode()).intValue());
        EventCondition next = (EventCondition) ((SequenceTimeNode) node(root, "257:2")).getNextConditions().get(0);
        assertEquals(TimeEventType.NEXT, next.getType());
        // The main sequence's next condition names no target node.
        assertNull(next.getNode());

        CTTLTimeCondition end = new CTTLTimeCondition("cond");
        end.setEvent(STTLTriggerEvent.END);
        end.setTimeNodeId(new CTTLTriggerTimeNodeID("tn", 5));
        end.setDelay(AnimTime.ofMillis(250));
        // A hand-built condition for the end of node 5 plus 250 ms parses to a SyncCondition. It
        // matches the key "257:5", which takes the root's slide prefix, with true but not with
        // false.
        SyncCondition sync = (SyncCondition) BaseTimeNode.parseCondition(root, end);
        assertTrue(sync.matches("257:5", true));
        assertFalse(sync.matches("257:5", false));
        assertEquals(250, sync.getMillis());
        // A condition with nothing set parses to the shared NO_OFFSET.
        assertEquals(OffsetCondition.NO_OFFSET, BaseTimeNode.parseCondition(root, new CTTLTimeCondition("cond")));
    }

    @Test
    void aLayoutsMainSequenceGoesFirstAndItsInteractiveSequencesLast() {
        SlideLayout layout = slide.getPresentation().getLayout(slide);
        // Giving the layout the slide's own timing puts the same node ids in both trees under
        // different prefixes.
        layout.setTiming(slide.getTiming());
        BaseTimeNode root = TimeNodeFactory.createSlideTimingRoot(slide);
        String l = layout.getId() + ":";
        // In the main sequence, the layout's nodes 3 and 11 come before the slide's.
        assertEquals(Arrays.asList(l + "3", l + "11", "257:3", "257:11"), keys(node(root, "257:2")));
        // At the root, the order is the main sequence, then the slide's interactive sequence, then
        // the layout's.
        assertEquals(Arrays.asList("257:2", "257:20", l + "20"), keys(root));
    }

    @Test
    void aNodeWithoutIdTakesTheLowestFreeOne() {
        // The first tree is built only to reach node 20's document data and clear its id. The
        // second tree then gives that node the lowest free id, 15, as the first entry of the
        // interactive sequence.
        node(TimeNodeFactory.createSlideTimingRoot(slide), "257:20").getShowNode().getCommonTimeNodeData().setId(null);
        BaseTimeNode root = TimeNodeFactory.createSlideTimingRoot(slide);
        assertEquals(TimingTreeUtil.getInteractiveSequence(root).get(0), node(root, "257:15"));
    }

    @Test
    void accelerationAndDecelerationEaseTheProgressAloneOrTogether() {
        AnimPercentage half = new AnimPercentage(50000, false);
        AnimPercentage full = new AnimPercentage(100000, false);
        // With half acceleration and half deceleration, progress starts slowly, passes 0.5 at the
        // middle and ends at 1.
        AnimationTimingFunction both = AnimationTimingFunction.create(null, half, half, null);
        assertTrue(both.ease(0.25) < 0.2);
        assertEquals(0.5, both.ease(0.5), 1e-3);
        assertTrue(both.ease(0.75) > 0.8);
        assertEquals(1.0, both.ease(1), 1e-6);
        // Full acceleration alone lags the straight line at the middle; full deceleration alone
        // runs ahead of it.
        assertTrue(AnimationTimingFunction.create(null, full, null, null).ease(0.5) < 0.4);
        assertTrue(AnimationTimingFunction.create(null, null, full, null).ease(0.5) > 0.6);
        AnimationTimingFunction back = AnimationTimingFunction.create(null, null, null, Boolean.TRUE);
        // With auto-reverse alone, progress doubles on the way out and returns, so 0.25 gives 0.5
        // and 1 gives 0.
        assertEquals(0.5, back.ease(0.25), 1e-9);
        assertEquals(0.0, back.ease(1), 1e-9);
        // With no easing and auto-reverse off, no function is created.
        assertNull(AnimationTimingFunction.create(null, null, null, Boolean.FALSE));
        // The sample's move eases through its effect node, which holds the acceleration.
        assertTrue(node(TimeNodeFactory.createSlideTimingRoot(slide), "257:13").getTimingFunctionValue() != null);
    }

    @Test
    void anEffectWithoutTransitionTakesTheDirectionItsFilterNames() {
        // Setting the filter to "wipe(down)" and clearing the transition leaves only the filter
        // text to supply the direction.
        EffectAnimation effect = (EffectAnimation) node(TimeNodeFactory.createSlideTimingRoot(slide), "257:7");
        CTTLAnimateEffectBehavior data = (CTTLAnimateEffectBehavior) effect.getShowNode();
        data.setFilter("wipe(down)");
        data.setTransition(null);
        assertEquals(StandardVariant.DOWN, effect.getFilterVariant());
    }

    @Test
    void fillsRepeatsAndAutoReverseFollowTheDocument() {
        BaseTimeNode root = TimeNodeFactory.createSlideTimingRoot(slide);
        BaseTimeNode spin = node(root, "257:10");
        assertEquals(FillMode.HOLD, spin.getFillMode());
        // Node 7 has no fill of its own, but its default fill is REMOVE.
        assertNull(node(root, "257:7").getFillMode());
        assertEquals(FillMode.REMOVE, node(root, "257:7").getDefaultFillMode());
        CTTLCommonTimeNodeData data = spin.getShowNode().getCommonTimeNodeData();
        data.setAutoReverse(Boolean.TRUE);
        data.setRepeatCount(AnimTime.ofMillis(2500));
        assertEquals(4000, spin.getDuration().toMillis());
        // A repeat count built with ofMillis(2500) reads back as 2.5.
        assertEquals(2.5, spin.getRepeatCount().getValue(), 1e-6);
    }
}
