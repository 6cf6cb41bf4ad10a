// Plain stand-in for the animation engine's running time element: one node of a timegraph.
package com.tf.chameleon.time;

import com.tf.chameleon.Log;
import com.tf.chameleon.time.anim.AnimBehavior;
import com.tf.chameleon.time.anim.Animator;
import com.tf.chameleon.time.anim.CommandBehavior;
import com.tf.chameleon.time.media.MediaProvider;
import com.tf.chameleon.util.ScalarValue;
import com.tf.chameleon.util.TimeValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Times are the timegraph's milliseconds. A container without a positive duration of its own
 * ends with its children (a parallel one when all have begun and ended, a sequence after its
 * last) and then freezes unless it sets a fill. A sequence's children begin one after another:
 * on their plain delay after the previous one ends, or on NEXT when that delay is indefinite.
 * A container's timing function (acceleration, deceleration) eases the time of its children.
 */
public class TimedElement implements TimeElement {
    static final int IDLE = 0, ACTIVE = 1, FROZEN = 2, ENDED = 3;
    private static final String[] STATES = { "idle", "active", "frozen", "ended" };
    static final double NONE = Double.NaN;
    static final double FOREVER = Double.POSITIVE_INFINITY;

    final Timegraph graph;
    final TimedElement parent;
    final TimeNode node;
    final List children = new ArrayList(0);
    final List beginConditions;
    final List endConditions;
    int state = IDLE;
    double begin, end = FOREVER, pendingBegin = NONE, pendingEnd = NONE;
    double simple = FOREVER, rate = 1;
    boolean implicit, begun, byNext, everBegun;
    int step = -1;
    Object target;
    Animator animator;

    TimedElement(Timegraph graph, TimedElement parent, TimeNode node) {
        this.graph = graph;
        this.parent = parent;
        this.node = node;
        this.beginConditions = conditions(true);
        this.endConditions = conditions(false);
    }

    private List conditions(boolean begins) {
        try {
            List list = node == null ? null : begins ? node.getBeginConditions() : node.getEndConditions();
            return list != null ? list : Collections.EMPTY_LIST;
        } catch (RuntimeException e) {
            Log.error("Cannot read the conditions of " + node, e);
            return Collections.EMPTY_LIST;
        }
    }

    public boolean isRunning() {
        return state == ACTIVE;
    }

    public TimeNode getNode() {
        return node;
    }

    public Object getTarget() {
        return target;
    }

    public String getStateName() {
        return STATES[state];
    }

    public TimeElement getParentElement() {
        return parent;
    }

    boolean isActive() {
        return state == ACTIVE;
    }

    boolean isBegunByNext() {
        return byNext;
    }

    boolean isContainer() {
        return node == null || node instanceof TimeContainer;
    }

    boolean isSequence() {
        return node instanceof SequenceContainer;
    }

    /** Events reach the element while its parent runs, or rests frozen after ending by itself. */
    boolean armed() {
        return parent == null ? graph.isRunning()
            : parent.state == ACTIVE || (parent.state == FROZEN && parent.implicit && parent.armed());
    }

    void scheduleBegin(double at) {
        if (armed() && (Double.isNaN(pendingBegin) || at < pendingBegin)) {
            pendingBegin = at;
        }
    }

    void scheduleEnd(double at) {
        if (state == ACTIVE && (Double.isNaN(pendingEnd) || at < pendingEnd)) {
            pendingEnd = at;
        }
    }

    /** Schedules a child on its plain delays from base; without conditions it begins at base. */
    void schedule(TimedElement child, double base) {
        long ms = DurationCalculator.earliestOffset(child.beginConditions);
        child.pendingBegin = ms >= 0 ? base + ms / rate : NONE;
    }

    void begin(double t) {
        pendingBegin = NONE;
        if (state == ACTIVE || everBegun) {
            RestartMode mode = node == null ? null : node.getRestartMode() != null ? node.getRestartMode()
                : node.getDefaultRestartMode();
            if (mode == RestartMode.NEVER || (state == ACTIVE && mode == RestartMode.WHENNOTACTIVE)) {
                return;
            }
        }
        if (state != IDLE) {
            undo();
        }
        if (parent != null && parent.state == FROZEN) {
            parent.reopen();
        }
        state = ACTIVE;
        begin = t;
        begun = everBegun = true;
        pendingEnd = NONE;
        rate = (parent != null ? parent.rate : 1) * factor(node != null ? node.getSpeed() : null);
        computeEnd();
        if (parent != null && parent.isSequence()) {
            parent.step = parent.children.indexOf(this);
        }
        if (parent != null && parent.node instanceof ExclusiveContainer) {
            for (int i = 0; i < parent.children.size(); i++) {
                TimedElement sibling = (TimedElement) parent.children.get(i);
                if (sibling != this && sibling.state == ACTIVE) {
                    sibling.end(t, false);
                }
            }
        }
        onBegin();
        if (isContainer()) {
            step = -1;
            for (int i = 0; i < children.size(); i++) {
                TimedElement c = (TimedElement) children.get(i);
                c.begun = c.byNext = false;
                c.pendingBegin = NONE;
                if (!isSequence() || i == 0) {
                    schedule(c, t);
                }
            }
            checkDone(t);
        }
        graph.fireSync(this, false, t);
    }

    private static double factor(ScalarValue v) {
        return v == null || v.isIndefinite() || v.getValue() <= 0 ? 1 : v.getValue();
    }

    private void computeEnd() {
        TimeValue d = node != null ? node.getDuration() : null;
        boolean positive = d != null && d.isPositive();
        implicit = isContainer() && !positive;
        simple = d == null || !d.isFinite() ? FOREVER : d.toMillis();
        if (node == null || implicit || (node instanceof MediaProvider && !positive)) {
            end = FOREVER;
            return;
        }
        double active = simple;
        ScalarValue count = node.getRepeatCount();
        TimeValue repeat = node.getRepeatDuration();
        if (count != null && simple > 0) {
            active = count.isIndefinite() ? FOREVER : simple * count.getValue();
        }
        if (repeat != null) {
            double r = repeat.isFinite() ? repeat.toMillis() : FOREVER;
            active = count != null ? Math.min(active, r) : r;
        }
        end = begin + active / rate;
    }

    /** Ends the element: cuts its children, applies its fill and tells its parent. */
    void end(double t, boolean complete) {
        if (state != ACTIVE) {
            return;
        }
        state = FROZEN;
        for (int i = children.size() - 1; i >= 0; i--) {
            TimedElement c = (TimedElement) children.get(i);
            c.pendingBegin = NONE;
            c.end(t, false);
        }
        sample(complete && end < FOREVER ? end : Math.min(t, end));
        onEnd();
        pendingEnd = NONE;
        if (fillMode() == FillMode.REMOVE) {
            undo();
            state = ENDED;
        }
        graph.fireSync(this, true, t);
        if (parent != null) {
            parent.childEnded(this, t);
        }
    }

    private FillMode fillMode() {
        if (node == null) {
            return FillMode.FREEZE;
        }
        FillMode fill = node.getFillMode();
        if (fill == null) {
            fill = implicit ? FillMode.FREEZE : node.getDefaultFillMode();
        }
        return fill != null ? fill : FillMode.REMOVE;
    }

    void childEnded(TimedElement child, double t) {
        if (state != ACTIVE) {
            return;
        }
        int i = children.indexOf(child);
        if (isSequence() && i >= 0 && i + 1 < children.size()) {
            schedule((TimedElement) children.get(i + 1), t);
        }
        checkDone(t);
    }

    private void checkDone(double t) {
        if (!implicit || state != ACTIVE || node == null) {
            return;
        }
        for (int i = 0; i < children.size(); i++) {
            TimedElement c = (TimedElement) children.get(i);
            if (c.state == ACTIVE || !Double.isNaN(c.pendingBegin)
                    || (!c.begun && (!isSequence() || i == children.size() - 1))) {
                return;
            }
        }
        end(t, false);
    }

    private void reopen() {
        if (state == FROZEN) {
            state = ACTIVE;
            end = FOREVER;
            if (parent != null) {
                parent.reopen();
            }
        }
    }

    /** Removes what the element and its children did, leaving them idle. */
    void undo() {
        for (int i = children.size() - 1; i >= 0; i--) {
            TimedElement c = (TimedElement) children.get(i);
            if (c.state != IDLE) {
                c.undo();
            }
        }
        if (state == ACTIVE) {
            onEnd();
        }
        if (animator != null) {
            animator.restore();
            animator = null;
        }
        state = IDLE;
        pendingEnd = NONE;
    }

    /** Back to the state before the timegraph first ran. */
    void reset() {
        undo();
        begun = byNext = everBegun = false;
        pendingBegin = NONE;
        step = -1;
        for (int i = 0; i < children.size(); i++) {
            ((TimedElement) children.get(i)).reset();
        }
    }

    /** Stops without fills when the scene is left: what is shown stays as it is. */
    void halt() {
        for (int i = 0; i < children.size(); i++) {
            ((TimedElement) children.get(i)).halt();
        }
        pendingBegin = NONE;
        if (state == ACTIVE) {
            onEnd();
            state = FROZEN;
        }
    }

    /** Runs the element to its end at once: its pending and running children first. */
    void finish(double t) {
        for (int guard = 0; state == ACTIVE && guard < 1000; guard++) {
            TimedElement next = null;
            for (int i = 0; i < children.size() && next == null; i++) {
                TimedElement c = (TimedElement) children.get(i);
                if (c.state == ACTIVE || (c.state == IDLE && !Double.isNaN(c.pendingBegin))) {
                    next = c;
                }
            }
            if (next == null) {
                break;
            } else if (next.state == ACTIVE) {
                next.finish(t);
            } else {
                next.begin(t);
            }
        }
        end(t, true);
    }

    TimedElement currentStep() {
        return step >= 0 && step < children.size() ? (TimedElement) children.get(step) : null;
    }

    /** Begins the first child of a running sequence that has not begun yet. */
    boolean beginNextStep(double t) {
        for (int i = step + 1; state == ACTIVE && i < children.size(); i++) {
            TimedElement c = (TimedElement) children.get(i);
            if (!c.begun) {
                c.byNext = true;
                c.begin(t);
                return true;
            }
        }
        return false;
    }

    /** Undoes the current step of a sequence and the ones after it. */
    void undoStep() {
        for (int i = children.size() - 1; i >= step && i >= 0; i--) {
            TimedElement c = (TimedElement) children.get(i);
            c.undo();
            c.begun = c.byNext = false;
            c.pendingBegin = NONE;
        }
        step--;
        reopen();
    }

    /** The time the children see: a container's timing function eases t over its children's span. */
    double eased(double t) {
        t = parent != null ? parent.eased(t) : t;
        TimingFunction f = isContainer() && node != null ? node.getTimingFunctionValue() : null;
        double span = implicit ? 0 : simple / rate;
        for (int i = 0; f != null && implicit && i < children.size(); i++) {
            TimedElement c = (TimedElement) children.get(i);
            span = c.state != IDLE && c.end < FOREVER ? Math.max(span, c.end - begin) : span;
        }
        return f != null && span > 0 && span < FOREVER ? begin + span * f.ease(Math.max(0, Math.min(1, (t - begin) / span))) : t;
    }

    void sample(double t) {
        if (animator == null || node == null) {
            return;
        }
        t = parent != null ? parent.eased(t) : t;
        double p;
        if (simple <= 0 || simple == FOREVER) {
            p = simple <= 0 ? 1 : 0;
        } else {
            double local = (Math.min(t, end) - begin) * rate / simple;
            p = local - Math.floor(local);
            if (p == 0 && local > 0 && t >= end) {
                p = 1;
            }
        }
        TimingFunction f = node.getTimingFunctionValue();
        try {
            animator.sample(f != null ? f.ease(p) : p);
        } catch (RuntimeException e) {
            Log.error("Cannot animate " + node, e);
            animator = null;
        }
    }

    /** Starts the node's behaviour: a command runs, an animation takes its target's base value. */
    void onBegin() {
        if (!(node instanceof AnimBehavior)) {
            return;
        }
        Object raw = ((AnimBehavior) node).getValue();
        target = graph.resolve(raw);
        if (node instanceof CommandBehavior) {
            target = target != null ? target : raw;
            graph.command((CommandBehavior) node, target, true);
        } else if (target != null) {
            animator = new Animator((AnimBehavior) node, target);
            try {
                animator.begin();
            } catch (RuntimeException e) {
                Log.error("Cannot begin " + node, e);
                animator = null;
            }
            sample(begin);
        }
    }

    /** The behaviour stops running: a command is released. */
    void onEnd() {
        if (node instanceof CommandBehavior) {
            graph.command((CommandBehavior) node, target, false);
        }
    }

    public String toString() {
        String kind = node == null ? "Scene" : node.getClass().getSimpleName();
        return kind + (node != null ? " " + node.getCompositeKey() : "") + " " + getStateName();
    }
}
