// Plain stand-in for the animation engine's timegraph: runs a scene's time nodes on a clock.
package com.tf.chameleon.time;

import com.tf.chameleon.AnimatableNode;
import com.tf.chameleon.Chameleon;
import com.tf.chameleon.CommandHandler;
import com.tf.chameleon.Log;
import com.tf.chameleon.MediaAgent;
import com.tf.chameleon.MediaController;
import com.tf.chameleon.NodeState;
import com.tf.chameleon.Scene;
import com.tf.chameleon.SceneModel;
import com.tf.chameleon.time.anim.CommandBehavior;
import com.tf.chameleon.time.media.MediaProvider;
import com.tf.chameleon.util.TimeValue;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * One per scene, built on first start from the scene's timeline (an AnimatableNode) or its time
 * nodes (a SceneModel), walked through TimeContainer.getChildren(). The clock is the scene's
 * milliseconds since start, times the settings' speed; the engine ticks it on its frame timer.
 * The scene's plain TimeConditions (auto-advance times) post NEXT through the engine.
 */
public class Timegraph {
    private static final List graphs = new ArrayList();

    private final WeakReference scene;
    private final List listeners = new ArrayList(2);
    private final List elements = new ArrayList();
    private Chameleon engine;
    private NodeState state;
    private TimedElement root;
    private long[] autoTimes = new long[0];
    private int autoIndex;
    private boolean running, paused;
    double now;
    private long lastWall;

    private Timegraph(Scene scene) {
        this.scene = new WeakReference(scene);
    }

    public static Timegraph forScene(Scene scene) {
        synchronized (graphs) {
            for (Iterator it = graphs.iterator(); it.hasNext();) {
                Timegraph g = (Timegraph) it.next();
                Object s = g.scene.get();
                if (s == null) {
                    it.remove();
                } else if (s == scene) {
                    return g;
                }
            }
            Timegraph g = new Timegraph(scene);
            graphs.add(g);
            return g;
        }
    }

    /** Stops and forgets the timegraphs bound to the engine. */
    public static void release(Chameleon engine) {
        synchronized (graphs) {
            for (Iterator it = graphs.iterator(); it.hasNext();) {
                Timegraph g = (Timegraph) it.next();
                if (g.engine == engine) {
                    g.stop();
                    it.remove();
                }
            }
        }
    }

    /** Binds the timegraph to the engine that shows its scene; another engine drops the listeners. */
    public void attach(Chameleon engine) {
        if (this.engine != engine) {
            stop();
            listeners.clear();
            this.engine = engine;
        }
    }

    public void addTimegraphListener(TimegraphAdapter listener) {
        listeners.add(listener);
    }

    public void removeTimegraphListener(TimegraphAdapter listener) {
        listeners.remove(listener);
    }

    public boolean isStartable() {
        return !running;
    }

    public boolean isRunning() {
        return running;
    }

    /** The scene's clock in milliseconds. */
    public double getTime() {
        return now;
    }

    /** The running elements of the nodes, root first, in tree order. */
    public List getElements() {
        return new ArrayList(elements);
    }

    public void start() {
        if (root == null) {
            build();
        }
        stop();
        root.reset();
        now = 0;
        lastWall = System.currentTimeMillis();
        autoIndex = 0;
        running = true;
        paused = false;
        root.begin(0);
        fire(0);
        advance();
    }

    public void stop() {
        if (running) {
            root.halt();
            running = paused = false;
            fire(1);
        }
    }

    public void pause() {
        if (running && !paused) {
            paused = true;
            suspendMedia(true);
            fire(2);
        }
    }

    public void resume() {
        if (paused) {
            paused = false;
            lastWall = System.currentTimeMillis();
            suspendMedia(false);
            fire(3);
        }
    }

    private void suspendMedia(boolean suspended) {
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i) instanceof MediaTimeElement) {
                ((MediaTimeElement) elements.get(i)).suspend(suspended);
            }
        }
    }

    /** Moves the clock to the wall time; true when anything began, ended or was animated. */
    public boolean tick() {
        if (!running || paused) {
            return false;
        }
        long wall = System.currentTimeMillis();
        float speed = engine != null ? engine.getSettings().getSpeed() : 1f;
        now += (wall - lastWall) * (speed > 0 ? speed : 1f);
        lastWall = wall;
        return advance();
    }

    /** Moves the clock on by the milliseconds at once, as a test steps the show; true as tick(). */
    public boolean tick(double millis) {
        lastWall = System.currentTimeMillis();
        now += running && !paused ? millis : 0;
        return running && !paused && advance();
    }

    /** Hands an event to the nodes waiting for it; true when any of them used it. */
    public boolean handleEvent(TimingEvent event) {
        if (!running || paused) {
            return false;
        }
        boolean used = false;
        boolean previous = event.getType() == TimeEventType.PREVIOUS;
        for (int i = 0; i < elements.size(); i++) {
            TimedElement e = (TimedElement) elements.get(i);
            if (e.isSequence() && e.state != TimedElement.IDLE && e.state != TimedElement.ENDED && e.armed()) {
                SequenceContainer seq = (SequenceContainer) e.node;
                if (matches(previous ? seq.getPreviousConditions() : seq.getNextConditions(), event)) {
                    used |= step(e, previous ? seq.getPreviousActionClass() : seq.getNextActionClass(), previous);
                }
            }
        }
        for (int i = 0; i < elements.size(); i++) {
            TimedElement e = (TimedElement) elements.get(i);
            long delay = delay(e.beginConditions, event);
            if (delay >= 0 && e.armed()) {
                e.scheduleBegin(now + delay);
                used = true;
            }
            delay = delay(e.endConditions, event);
            if (delay >= 0 && e.state == TimedElement.ACTIVE) {
                e.scheduleEnd(now + delay);
                used = true;
            }
        }
        if (used) {
            advance();
        }
        return used;
    }

    private boolean step(TimedElement seq, Class action, boolean previous) {
        try {
            if (previous) {
                return action != null && ((SkipTimedPreviousAction) action.newInstance()).perform(seq, now);
            }
            return action != null ? ((SeekNextAction) action.newInstance()).perform(seq, now) : seq.beginNextStep(now);
        } catch (Exception e) {
            Log.error("Cannot step " + seq, e);
            return false;
        }
    }

    private static boolean matches(List conditions, TimingEvent event) {
        return delay(conditions, event) >= 0;
    }

    /** The offset of the first event condition the event meets, or -1. */
    private static long delay(List conditions, TimingEvent event) {
        for (int i = 0; conditions != null && i < conditions.size(); i++) {
            Object c = conditions.get(i);
            if (c instanceof EventCondition && ((EventCondition) c).matches(event)) {
                return Math.max(0, ((EventCondition) c).getMillis());
            }
        }
        return -1;
    }

    /** Schedules the begins and ends that wait for the begin or end of source. */
    void fireSync(TimedElement source, boolean atEnd, double t) {
        Object key = source.node != null ? source.node.getCompositeKey() : null;
        for (int i = 0; key != null && i < elements.size(); i++) {
            TimedElement e = (TimedElement) elements.get(i);
            long delay = sync(e.beginConditions, key, atEnd);
            if (delay >= 0) {
                e.scheduleBegin(t + delay);
            }
            delay = sync(e.endConditions, key, atEnd);
            if (delay >= 0) {
                e.scheduleEnd(t + delay);
            }
        }
    }

    private static long sync(List conditions, Object key, boolean atEnd) {
        for (int i = 0; i < conditions.size(); i++) {
            Object c = conditions.get(i);
            if (c instanceof SyncCondition && ((SyncCondition) c).matches(key, atEnd)) {
                return Math.max(0, ((SyncCondition) c).getMillis());
            }
        }
        return -1;
    }

    /** Runs the begins and ends that are due, in time order, then samples the animations. */
    private boolean advance() {
        boolean changed = false;
        for (int guard = 0; running && guard < 10000; guard++) {
            TimedElement next = null;
            double when = Double.POSITIVE_INFINITY;
            boolean ending = false;
            for (int i = 0; i < elements.size(); i++) {
                TimedElement e = (TimedElement) elements.get(i);
                if (e.pendingBegin <= now && e.pendingBegin < when) {
                    next = e;
                    when = e.pendingBegin;
                    ending = false;
                }
                double end = Double.isNaN(e.pendingEnd) ? e.end : Math.min(e.end, e.pendingEnd);
                if (e.state == TimedElement.ACTIVE && end <= now && end < when) {
                    next = e;
                    when = end;
                    ending = true;
                }
            }
            if (autoIndex < autoTimes.length && autoTimes[autoIndex] <= now && autoTimes[autoIndex] < when) {
                when = autoTimes[autoIndex++];
                if (engine != null) {
                    engine.postTimingEvent(TimeEventType.NEXT.create(null, TimeValue.valueOf((long) when)));
                }
                changed = true;
                continue;
            }
            if (next == null) {
                break;
            }
            changed = true;
            if (ending) {
                next.end(when, when >= next.end);
            } else if (next.armed()) {
                next.begin(when);
            } else {
                next.pendingBegin = TimedElement.NONE;
            }
        }
        for (int i = 0; running && i < elements.size(); i++) {
            TimedElement e = (TimedElement) elements.get(i);
            if (e.state == TimedElement.ACTIVE && e.animator != null) {
                e.sample(now);
                changed = true;
            }
        }
        return changed;
    }

    private void build() {
        elements.clear();
        root = add(null, null);
        Object s = scene.get();
        List times = new ArrayList();
        try {
            if (s instanceof AnimatableNode) {
                AnimatableNode n = (AnimatableNode) s;
                state = n.getState();
                if (n.getTimeline() != null) {
                    add(root, n.getTimeline());
                }
                for (Iterator it = n.createTimeNodes().iterator(); it.hasNext();) {
                    Object c = it.next();
                    if (c instanceof TimeCondition && ((TimeCondition) c).getNode() == null
                            && ((TimeCondition) c).getMillis() >= 0) {
                        times.add(Long.valueOf(((TimeCondition) c).getMillis()));
                    }
                }
            } else if (s instanceof SceneModel) {
                SceneModel m = (SceneModel) s;
                for (Iterator it = m.getTimeNodes() != null ? m.getTimeNodes().iterator() : null; it != null && it.hasNext();) {
                    add(root, (TimeNode) it.next());
                }
                if (m.getTimeContainer() != null) {
                    add(root, m.getTimeContainer());
                }
            }
        } catch (RuntimeException e) {
            Log.error("Cannot build the timegraph of " + s, e);
        }
        autoTimes = new long[times.size()];
        for (int i = 0; i < autoTimes.length; i++) {
            autoTimes[i] = ((Long) times.get(i)).longValue();
        }
        Arrays.sort(autoTimes);
    }

    private TimedElement add(TimedElement parent, TimeNode node) {
        TimedElement e = node instanceof MediaProvider ? new MediaTimeElement(this, parent, node)
            : new TimedElement(this, parent, node);
        elements.add(e);
        if (parent != null) {
            parent.children.add(e);
        }
        if (node instanceof TimeContainer && ((TimeContainer) node).getChildren() != null) {
            for (Iterator it = ((TimeContainer) node).getChildren().iterator(); it.hasNext();) {
                add(e, (TimeNode) it.next());
            }
        }
        return e;
    }

    /** What a behaviour's target stands for on the scene (the target itself without a state). */
    Object resolve(Object target) {
        try {
            return state != null ? state.resolveTarget(target) : target;
        } catch (RuntimeException e) {
            Log.error("Cannot resolve " + target, e);
            return null;
        }
    }

    void command(CommandBehavior command, Object target, boolean begin) {
        CommandHandler handler = engine != null ? engine.getCommandInterpreter() : null;
        if (handler != null) {
            try {
                if (begin) {
                    handler.prepare(command.getCommand(), target);
                    handler.execute(command.getCommand(), target);
                } else {
                    handler.release(command.getCommand(), target);
                }
            } catch (RuntimeException e) {
                Log.error("Cannot run the command " + command.getCommand(), e);
            }
        }
    }

    MediaController media() {
        MediaAgent agent = engine != null ? engine.getMediaAgent() : null;
        return agent instanceof MediaController ? (MediaController) agent : null;
    }

    private void fire(int kind) {
        TimegraphEvent event = new TimegraphEvent(this);
        Object[] copy = listeners.toArray();
        for (int i = 0; i < copy.length; i++) {
            TimegraphAdapter l = (TimegraphAdapter) copy[i];
            if (kind == 0) {
                l.started(event);
            } else if (kind == 1) {
                l.stopped(event);
            } else if (kind == 2) {
                l.paused(event);
            } else {
                l.resumed(event);
            }
        }
    }
}
