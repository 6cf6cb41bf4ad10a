/*
 * Minimal scene model used for the end screen: one time node with default timing, a space node
 * named "root", no time container, properties, transformation or user data, always enabled and
 * never hidden. getTimeNodes and getSpaceNode build a new object on every call.
 */
package com.tf.xshow;

import com.tf.chameleon.SceneModel;
import com.tf.chameleon.SceneProperties;
import com.tf.chameleon.Transformation;
import com.tf.chameleon.space.SpaceNode;
import com.tf.chameleon.space.impl.DefaultSpaceNode;
import com.tf.chameleon.time.TimeContainer;
import com.tf.chameleon.time.TimeNodes;
import com.tf.chameleon.util.TimeValues;

import java.util.Collections;
import java.util.List;

class RootScenario implements SceneModel {
	public List getTimeNodes() {
		return Collections.singletonList(
			TimeNodes.create(null, TimeValues.DEFAULT));
	}

	public Object getUserData() {
		return null;
	}

	public SpaceNode getSpaceNode() {
		return new DefaultSpaceNode("root");
	}

	public TimeContainer getTimeContainer() {
		// Callers must accept null from this and the two getters below.
		return null;
	}

	public SceneProperties getProperties() {
		return null;
	}

	public Transformation getTransformation() {
		return null;
	}

	public boolean isEnabled() {
		return true;
	}

	public boolean isHidden() {
		return false;
	}
}
