/*
 * Lazily creates and caches a single RootScenario and a single EndScene, held in static fields for
 * the whole process. The size given to the first getSpace call fixes the end scene's canvas size,
 * and sizes passed on later calls are ignored.
 */
package com.tf.xshow;

import com.tf.chameleon.SceneModel;
import com.tf.chameleon.space.Space;

import java.awt.Dimension;

public final class SpaceFactory {
	/*
	 * prevent Instantiation
	 */
	private SpaceFactory() {
	}

	private static Space space;

	private static SceneModel scenario;

	public static SceneModel getScenario() {
		if (scenario == null) {
			scenario = new RootScenario();
		}
		return scenario;
	}

	public static Space getSpace(Dimension size) {
		if (space == null) {
			space = new EndScene(getScenario().getSpaceNode(), size);
		}
		return space;
	}
}
