// Plain stand-in for the animation engine's node state: how a scene finds its behaviours' targets.
package com.tf.chameleon;

public interface NodeState {
    /**
     * The object a behaviour's target (AnimBehavior.getValue(), or a media node's source) stands
     * for: a SpaceModel whose values are animated, the AnimatableNode itself, a media target, or
     * null when nothing on the scene matches.
     */
    Object resolveTarget(Object target);
}
