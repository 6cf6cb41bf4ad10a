/*
 * Runs a slide show on the Chameleon engine: it builds settings and a slideshow scenario from a
 * document, installs a slide-show space view and a command interpreter, and lazily creates its
 * Swing views, action map, media agent and FPS display on first request. One PlaybackListener is
 * moved from the former to the new active scene's timegraph, republishing playback and scene
 * changes to the show's own state-change listeners. A next-scene request sets a flag that makes
 * the next non-passive active scene start at once if startable. dispose stops media and clears the
 * screen and canvas before the base cleanup.
 */
package com.tf.xshow;

import com.tf.chameleon.Chameleon;
import com.tf.chameleon.MediaAgent;
import com.tf.chameleon.PassiveScene;
import com.tf.chameleon.Scene;
import com.tf.chameleon.SceneModel;
import com.tf.chameleon.Transformation;
import com.tf.chameleon.swing.FPSDisplay;
import com.tf.chameleon.swing.TimegraphCanvas;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.slideshow.xshow.SlideShowContext;
import com.tf.xshow.space.SlideNode;
import com.tf.xshow.space.SlideShowView;
import com.tf.xshow.swing.KeyBindingMap;
import com.tf.xshow.swing.MouseActionMap;
import com.tf.xshow.swing.ShowActionMap;
import com.tf.xshow.swing.ShowMenu;
import com.tf.xshow.swing.ZoomablePanel;
import com.tf.xshow.util.StateChangeListener;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

public class XShow extends Chameleon {
	private ZoomablePanel screen;
	private TimegraphCanvas timegraphCanvas;
	private FPSDisplay fpsDisplay;
	private ShowActionMap actionMap;
	
	/**
	 * Stays set through passive scenes and is cleared when the next non-passive scene becomes
	 * active, whether or not that scene could start.
	 */
	private boolean nextSceneRequested = false;
	
	private final PlaybackListener playbackListener = new PlaybackListener(this);
	
	/**
	 * Kept in registration order; duplicates are allowed, and removeStateChangeListener drops only
	 * the first match.
	 */
	private final List stateChangeListeners = new ArrayList(2);
	
	public XShow(ShowDocument doc, SlideShowContext context) {
		this(new XShowSettings(doc), new SlideshowScenario(context, doc));
	}
	
	public XShow(XShowSettings settings, SlideshowScenario slideshow) {
		super(settings, slideshow);
		setUpComponents();
	}

	private void setUpComponents() {
		// Relies on the scenario, so it runs only after the base constructor has finished.
		setSpacegraphProvider(new SlideShowView((SlideshowScenario) scenario));
		setCommandInterpreter(new CommandInterpreter(this));
	}

	@Override
	public void dispose() {
		// Only a PlayerManager, the type getMediaAgent creates on demand, is stopped here; any
		// other agent is left to the base dispose.
		if (mediaAgent instanceof PlayerManager) {
			((PlayerManager) mediaAgent).stopAll();
		}

		if (screen != null) {
			screen.resetChildren();
		}

		if (timegraphCanvas != null) {
			timegraphCanvas.dispose();
		}

		super.dispose();
	}

	public void end() {
		gotoScene(-1);
	}

	/**
	 * Linear scan over all scene models; only SlideNode scenes are compared, the first matching
	 * slide id wins, and -1 means no match.
	 */
	private int findSceneIndex(long slideId) {
		int count = getSceneCount();
		for (int index = 0; index < count; ++index) {
			SceneModel scene = this.getSceneModel(index);
			if (scene instanceof SlideNode) {
				if (slideId == ((SlideNode) scene).getSlideId())
					return index;
			}
		}

		return -1;
	}

	public void gotoSlide(long slideId) {
		int index = findSceneIndex(slideId);

		// An unknown slide id is ignored and the current scene stays as it is.
		if (index >= 0) {
			gotoScene(index);
		}
	}

	public void gotoNextScene(Transformation nextTransformation) {
		// The search starts one past the current index; gotoPreviousScene below starts one before
		// it and passes false instead.
		gotoScene(findPlayableSceneIndex(this.getCurrentSceneIndex() + 1, true),
			nextTransformation);
	}

	public void gotoPreviousScene(Transformation nextTransformation) {
		gotoScene(findPlayableSceneIndex(this.getCurrentSceneIndex() - 1, false),
			nextTransformation);
	}
	
	@Override
	public void gotoNextScene() {
	    nextSceneRequested = true;
	    super.gotoNextScene();
	}
	
	public void gotoLastScene() {
		// Uses the scenario's slide count, so the last index is count - 1; with no slides this is
		// -1, the value end() also passes.
		gotoScene(((SlideshowScenario) this.getScenario()).getSlideCount() - 1);
	}

	@Override
	protected void setActiveScene(Scene currentScene) {
		// activeScene still holds the former scene here because super.setActiveScene runs last, so
		// the listener is moved before the base class records the change.
		Scene formerScene = activeScene;
		if (formerScene != null) {
			formerScene.getTimegraph().removeTimegraphListener(playbackListener);
		}
		
		if (currentScene != null) {
			currentScene.getTimegraph().addTimegraphListener(playbackListener);
			
			// A passive scene neither starts nor clears the pending request.
			if (!(currentScene instanceof PassiveScene) && nextSceneRequested) {
			    if (currentScene.isStartable()) {
			        currentScene.start();
			    }
			    nextSceneRequested = false;
			}
		}
		
		super.setActiveScene(currentScene);
	}

	@Override
	public MediaAgent getMediaAgent() {
		// Created on the first call so the base getter then returns a PlayerManager, unless an
		// agent was already assigned.
		if (mediaAgent == null) {
			mediaAgent = new PlayerManager(this);
		}
		return super.getMediaAgent();
	}

	// ZoomablePanel
	public ZoomablePanel getScreen() {
		// Built once; key bindings apply while focus is anywhere inside the panel, and the panel's
		// transition view provider is registered with the show only at this point.
		if (screen == null) {
			screen = new ZoomablePanel(this);

			screen.setInputMap(
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT,
				KeyBindingMap.create(screen));

			screen.addListener(MouseActionMap.createDefault());

			// The screen, its popup menu and the timegraph canvas all share this one action map.
			screen.setActionMap(getActionMap());
			screen.setComponentPopupMenu(new ShowMenu(
				getActionMap()));
			setTransitionViewProvider(screen.getTransitionViewProvider());
		}
		return screen;
	}

	// TimegraphCanvas
	public TimegraphCanvas getTimegraphCanvas() {
		if (timegraphCanvas == null) {
			timegraphCanvas = new TimegraphCanvas(this);

			timegraphCanvas.setInputMap(
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT,
				KeyBindingMap.create(timegraphCanvas));

			timegraphCanvas.setActionMap(getActionMap());
		}
		return timegraphCanvas;
	}

	// FpsDisplay
	public FPSDisplay getFPSDisplay() {
		if (fpsDisplay == null) {
			fpsDisplay = new FPSDisplay(this);
		}
		return fpsDisplay;
	}

	// ShowActionMap
	public ShowActionMap getActionMap() {
		// Created once with the touch-mode setting read at that moment, so later changes to touch
		// mode do not rebuild it; it is registered as a state-change listener so it receives
		// playback and scene updates.
		if (actionMap == null) {
			actionMap = ShowActionMap.createWithOptions(
				this,
				((XShowSettings) settings).getTouchMode().booleanValue());

			this.addStateChangeListener(actionMap);
		}

		return actionMap;
	}

	public void addStateChangeListener(StateChangeListener listener) {
		stateChangeListeners.add(listener);
	}

	public void removeStateChangeListener(StateChangeListener listener) {
		stateChangeListeners.remove(listener);
	}

	public void clearStateChangeListeners() {
		stateChangeListeners.clear();
	}
	
	@Override
	protected void sceneChanged() {
	    super.sceneChanged();

	    // Listeners hear CURRENT_SCENE only after the base class has finished handling the scene
	    // change.
	    PlaybackListener.dispatchState(playbackListener, ShowState.CURRENT_SCENE);
	}

	/**
	 * Returns the live list, not a copy, so changes made while iterating reach the iterator.
	 */
	static List getStateChangeListeners(XShow show) {
		return show.stateChangeListeners;
	}
}
