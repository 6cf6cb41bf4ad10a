// Plain stand-in for the animation engine: plays a scenario's scenes with their timegraphs.
package com.tf.chameleon;

import com.tf.chameleon.space.Drawable;
import com.tf.chameleon.space.Slide;
import com.tf.chameleon.space.SlideContainer;
import com.tf.chameleon.space.SpaceLookup;
import com.tf.chameleon.space.Spacegraph;
import com.tf.chameleon.space.action.SpaceAction;
import com.tf.chameleon.time.MouseTrigger;
import com.tf.chameleon.time.TimeEventType;
import com.tf.chameleon.time.Timegraph;
import com.tf.chameleon.time.TimingEvent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The scenes are the scenario's, by index; the slides drawn for them come from the spacegraph
 * provider under the same index. Every switch calls setActiveScene(new) while activeScene still
 * holds the old scene, then sceneChanged(), then tells the scene-change listeners. Index -1 ends
 * the show. While started, the active scene's timegraph runs and a Swing timer ticks it at the
 * settings' frame rate; the frame listeners hear of every frame that changed something.
 */
public class Chameleon implements ShowModel {
    protected Scene activeScene;
    protected MediaAgent mediaAgent;
    protected Scenario scenario;
    protected ChameleonSettings settings;

    private int currentIndex = -1;
    /** The slide asked of the provider once, on going to the current scene. */
    private Slide currentSlide;
    private final List history = new ArrayList();
    private final List sceneChangeListeners = new ArrayList(2);
    private final List frameListeners = new ArrayList(3);
    private SlideContainer spacegraphProvider;
    private CommandHandler commandHandler;
    private TransitionViewProvider transitionViewProvider;
    private boolean started, paused;
    private Timer timer;

    public Chameleon(ChameleonSettings settings, Scenario scenario) {
        this.settings = settings;
        this.scenario = scenario;
    }

    public Scenario getScenario() {
        return scenario;
    }

    public ChameleonSettings getSettings() {
        return settings;
    }

    public int getSceneCount() {
        return scenario.getSceneCount();
    }

    public SceneModel getSceneModel(int index) {
        Scene scene = index >= 0 && index < getSceneCount() ? scenario.getScene(index) : null;
        return scene instanceof SceneModel ? (SceneModel) scene : null;
    }

    public Scene getCurrentScene() {
        return activeScene;
    }

    public int getCurrentSceneIndex() {
        return currentIndex;
    }

    public int getHistorySize() {
        return history.size();
    }

    /** The next scene from index on in that direction that is neither hidden nor disabled, or -1. */
    protected int findPlayableSceneIndex(int from, boolean forward) {
        int count = getSceneCount();
        for (int i = from; i >= 0 && i < count; i += forward ? 1 : -1) {
            Scene scene = scenario.getScene(i);
            if (scene != null && (!(scene instanceof SceneModel)
                    || (((SceneModel) scene).isEnabled() && !((SceneModel) scene).isHidden()))) {
                return i;
            }
        }
        return -1;
    }

    public void gotoScene(int index) {
        gotoScene(index, null);
    }

    /**
     * Switches to the scene, drawn with the transformation as given, or else with the scene's own
     * one, played backward when going back.
     */
    public void gotoScene(int index, Transformation transformation) {
        Scene next = index >= 0 && index < getSceneCount() ? scenario.getScene(index) : null;
        index = next != null ? index : -1;
        if (next != null && next == activeScene) {
            return;
        }
        Slide from = currentSlide;
        Slide to = getSlide(index);
        boolean forward = transformation != null || index < 0 || index > currentIndex;
        if (transformation == null && next instanceof SceneModel) {
            transformation = ((SceneModel) next).getTransformation();
        }
        if (transitionViewProvider != null) {
            transitionViewProvider.sceneChanging(from, to, transformation, forward);
        }
        if (next != null) {
            next.getTimegraph().attach(this);
            if (to != null && to.getView() != null) {
                to.getView().onUpdate();
            }
        }
        setActiveScene(next);
        currentIndex = index;
        currentSlide = to;
        if (index >= 0 && (history.isEmpty() || ((Integer) history.get(history.size() - 1)).intValue() != index)) {
            history.add(Integer.valueOf(index));
        }
        sceneChanged();
        ChangeEvent event = new ChangeEvent(this);
        Object[] listeners = sceneChangeListeners.toArray();
        for (int i = 0; i < listeners.length; i++) {
            ((ChangeListener) listeners[i]).stateChanged(event);
        }
        updateTimer();
        fireFrame();
    }

    public void gotoNextScene() {
        int index = findPlayableSceneIndex(currentIndex + 1, true);
        if (index < 0 && Boolean.TRUE.equals(settings.getLoop())) {
            index = findPlayableSceneIndex(0, true);
        }
        gotoScene(index);
    }

    public void gotoPreviousScene() {
        int index = findPlayableSceneIndex(currentIndex - 1, false);
        if (index >= 0) {
            gotoScene(index);
        }
    }

    public void gotoFirstScene() {
        gotoScene(findPlayableSceneIndex(0, true));
    }

    /** Back to the scene shown before the current one; a second time goes back to where it was. */
    public void gotoLastVisitedScene() {
        if (history.size() > 1) {
            gotoScene(((Integer) history.get(history.size() - 2)).intValue());
        }
    }

    /** The single point where a scene becomes active; it starts there while the show is started. */
    protected void setActiveScene(Scene scene) {
        Scene former = activeScene;
        if (former != null && former != scene) {
            former.getTimegraph().stop();
        }
        activeScene = scene;
        if (scene != null && started) {
            if (!(scene instanceof PassiveScene) && scene.isStartable()) {
                scene.start();
            }
            if (paused) {
                scene.getTimegraph().pause();
            }
        }
    }

    /** Called after every switch. */
    protected void sceneChanged() {
    }

    public void addSceneChangeListener(ChangeListener listener) {
        sceneChangeListeners.add(listener);
    }

    /** Listeners told after each frame, event or switch that changed what is shown. */
    public void addFrameListener(ChangeListener listener) {
        frameListeners.add(listener);
    }

    public void removeFrameListener(ChangeListener listener) {
        frameListeners.remove(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        paused = false;
        if (activeScene == null) {
            gotoScene(findPlayableSceneIndex(0, true));
        } else if (activeScene.isStartable()) {
            activeScene.start();
        }
        updateTimer();
    }

    public void pause() {
        if (isRunning()) {
            paused = true;
            activeScene.getTimegraph().pause();
        }
    }

    public void resume() {
        if (started && paused) {
            paused = false;
            if (activeScene != null) {
                activeScene.getTimegraph().resume();
            }
        }
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isRunning() {
        return started && !paused && activeScene != null;
    }

    public boolean isPaused() {
        return started && paused;
    }

    /**
     * Hands the event to the active scene's timegraph. A NEXT or PREVIOUS that no node uses moves
     * to the next or previous scene; an unused click runs the clicked element's action, or else
     * counts as NEXT.
     */
    public void postTimingEvent(TimingEvent event) {
        if (!isRunning() || event == null) {
            return;
        }
        boolean used = activeScene.getTimegraph().handleEvent(event);
        if (!used) {
            if (event.getType() == TimeEventType.NEXT) {
                gotoNextScene();
            } else if (event.getType() == TimeEventType.PREVIOUS) {
                gotoPreviousScene();
            } else if (event.getType() == MouseTrigger.CLICK) {
                SpaceAction action = findAction(event.getTarget());
                if (action != null) {
                    action.run(this);
                } else {
                    postTimingEvent(TimeEventType.NEXT.create(null, event.getTime()));
                }
            }
        }
        fireFrame();
    }

    /** The primary action of the current slide's element with that id, or null. */
    private SpaceAction findAction(Object id) {
        Slide slide = currentSlide;
        Drawable view = slide != null ? slide.getView() : null;
        List shapes = view != null ? view.getShapes() : null;
        for (Iterator it = shapes != null ? shapes.iterator() : null; it != null && it.hasNext();) {
            Object shape = it.next();
            if (shape instanceof Drawable && ((Drawable) shape).getModel() != null
                    && SpaceLookup.sameId(((Drawable) shape).getModel().getId(), id)) {
                return ((Drawable) shape).getPrimaryAction();
            }
        }
        return null;
    }

    public MediaAgent getMediaAgent() {
        return mediaAgent;
    }

    public void setCommandInterpreter(CommandHandler handler) {
        this.commandHandler = handler;
    }

    public CommandHandler getCommandInterpreter() {
        return commandHandler;
    }

    public void setSpacegraphProvider(SlideContainer provider) {
        this.spacegraphProvider = provider;
    }

    public void setTransitionViewProvider(TransitionViewProvider provider) {
        this.transitionViewProvider = provider;
    }

    /** The slide drawn for the scene at the index, or null. */
    public Slide getSlide(int index) {
        return spacegraphProvider != null && index >= 0 ? spacegraphProvider.getSlide(index) : null;
    }

    public Slide getCurrentSlide() {
        return activeScene != null ? currentSlide : null;
    }

    public Spacegraph getCurrentSpacegraph() {
        return activeScene != null ? new Spacegraph(currentSlide) : null;
    }

    public void dispose() {
        if (timer != null) {
            timer.stop();
        }
        Timegraph.release(this);
        started = false;
        frameListeners.clear();
        sceneChangeListeners.clear();
    }

    private void updateTimer() {
        boolean run = started && activeScene != null;
        if (run && timer == null) {
            timer = new Timer(Math.max(1, 1000 / Math.max(1, settings.getFrameRate())), new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (activeScene != null && activeScene.getTimegraph().tick()) {
                        fireFrame();
                    }
                }
            });
        }
        if (timer != null && run != timer.isRunning()) {
            if (run) {
                timer.start();
            } else {
                timer.stop();
            }
        }
    }

    private void fireFrame() {
        ChangeEvent event = new ChangeEvent(this);
        Object[] listeners = frameListeners.toArray();
        for (int i = 0; i < listeners.length; i++) {
            ((ChangeListener) listeners[i]).stateChanged(event);
        }
    }
}
