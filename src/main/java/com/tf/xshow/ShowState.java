package com.tf.xshow;

/**
 * What changed in the show: the value a StateChangeEvent carries to the show's listeners. Actions
 * name the states whose changes make them refresh.
 */
public enum ShowState {
	/** The current scene's timegraph started, stopped, paused or resumed. */
	PLAYBACK,
	/** Another scene became the current one. */
	CURRENT_SCENE,
	/** The scenes of the show changed, so scene lists are rebuilt. */
	SCENARIO
}
