// Plain stand-in for the animation engine's duration calculator.
package com.tf.chameleon.time;

import com.tf.chameleon.util.ScalarValue;
import com.tf.chameleon.util.TimeValue;

import java.util.Iterator;
import java.util.List;

public final class DurationCalculator {
    private DurationCalculator() {
    }

    /**
     * The active duration of a node: its repeated duration for a leaf or a container with a
     * duration of its own, else the end of its children (side by side, or one after the other in
     * a sequence) counting their plain delays. Children that wait for an event add nothing.
     */
    public static TimeValue computeDuration(TimeNode node) {
        TimeValue d = node.getDuration();
        if (node instanceof TimeContainer && (d == null || !d.isPositive())) {
            TimeValue total = TimeValue.ZERO;
            for (Iterator it = ((TimeContainer) node).getChildren().iterator(); it.hasNext();) {
                TimeNode child = (TimeNode) it.next();
                TimeValue delay = delayOf(child);
                if (delay == null) {
                    continue;
                }
                TimeValue end = delay.plus(computeDuration(child));
                total = node instanceof SequenceContainer ? total.plus(end) : TimeValue.greater(total, end);
            }
            return total;
        }
        if (d == null || !d.isFinite()) {
            return TimeValue.INDEFINITE;
        }
        ScalarValue count = node.getRepeatCount();
        if (count != null) {
            d = count.isIndefinite() ? TimeValue.INDEFINITE : TimeValue.valueOf((long) (d.toMillis() * count.getValue()));
        }
        TimeValue repeat = node.getRepeatDuration();
        return repeat != null && (count == null || repeat.toMillis() < d.toMillis()) ? repeat : d;
    }

    /** The earliest plain delay of the node's begin, zero without conditions, null when none. */
    static TimeValue delayOf(TimeNode node) {
        long ms = earliestOffset(node.getBeginConditions());
        return ms >= 0 ? TimeValue.valueOf(ms) : null;
    }

    /** The earliest plain delay among begin conditions in ms, zero without conditions, -1 when none. */
    static long earliestOffset(List conditions) {
        if (conditions == null || conditions.isEmpty()) {
            return 0;
        }
        long earliest = -1;
        for (Iterator it = conditions.iterator(); it.hasNext();) {
            Object c = it.next();
            long ms = c instanceof OffsetCondition ? ((OffsetCondition) c).getMillis() : -1;
            if (ms >= 0 && (earliest < 0 || ms < earliest)) {
                earliest = ms;
            }
        }
        return earliest;
    }
}
