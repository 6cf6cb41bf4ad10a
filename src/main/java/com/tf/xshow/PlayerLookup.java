package com.tf.xshow;

import com.tf.chameleon.AnimatableNode;
import com.tf.chameleon.NodeState;
import com.tf.chameleon.Scene;
import com.tf.chameleon.time.TimeElement;
import com.tf.chameleon.time.media.MediaElement;
import com.tf.showviewer.doc.anim.ShowMediaNode;
import com.tf.xshow.time.BaseTimeNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Finds the media elements of the current scene's timegraph that play a command's target.
 */
final class PlayerLookup {

	private PlayerLookup() {
	}

	/**
	 * An element plays the target when it is the media the element plays, or the shape its media
	 * node targets as the scene resolves it. Never null; empty without a current scene.
	 */
	static List findPlayers(XShow xshow, Object target) {
		List players = new ArrayList(2);
		Scene scene = xshow.getCurrentScene();
		if (scene == null || target == null) {
			return players;
		}
		NodeState state = scene instanceof AnimatableNode ? ((AnimatableNode) scene).getState() : null;
		for (Iterator it = scene.getTimegraph().getElements().iterator(); it.hasNext();) {
			TimeElement element = (TimeElement) it.next();
			if (element instanceof MediaElement
					&& (target.equals(element.getTarget()) || target.equals(shapeOf(element, state)))) {
				players.add(element);
			}
		}
		return players;
	}

	private static Object shapeOf(TimeElement element, NodeState state) {
		Object node = element.getNode() instanceof BaseTimeNode
				? ((BaseTimeNode) element.getNode()).getShowNode() : null;
		Object shape = node instanceof ShowMediaNode ? ((ShowMediaNode) node).getTargetElement() : null;
		return shape != null && state != null ? state.resolveTarget(shape) : shape;
	}
}
