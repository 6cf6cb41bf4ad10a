// Plain stand-in for the animation engine's animatable node: a scene with a timeline and values.
package com.tf.chameleon;

import com.tf.chameleon.space.SpaceGroup;
import com.tf.chameleon.space.SpaceNode;
import com.tf.chameleon.time.TimeCondition;
import com.tf.chameleon.time.TimeContainer;
import com.tf.chameleon.time.TimeNode;
import com.tf.chameleon.time.anim.value.AnimValueHolder;

import java.util.Iterator;
import java.util.List;

/**
 * A scene that animates itself: its timeline runs in the scene's timegraph, its state resolves
 * the targets of the timeline's behaviours, and createTimeNodes gives the conditions of the scene
 * node itself (shown at a time, then one auto-advance time each). The scene-model members it
 * does not fill default to a plain, visible scene.
 */
public interface AnimatableNode extends SceneModel {
    /** The root of the timeline, or null when nothing is animated. */
    TimeNode getTimeline();

    SpaceGroup asGroup();

    Object getMainSequenceKey();

    NodeState getState();

    List createTimeNodes();

    boolean isContainer();

    Object getNodeKey();

    AnimValueHolder getValue(Object attribute);

    void setValue(Object attribute, AnimValueHolder value);

    AnimValueHolder getDefaultValue(Object attribute);

    AnimValueHolder resolveValue(Object key, Object attribute);

    boolean isPaused();

    void setAutoReverse(boolean enabled);

    Transition getTransition();

    default SpaceNode getSpaceNode() {
        return null;
    }

    default List getTimeNodes() {
        return createTimeNodes();
    }

    default Object getUserData() {
        return null;
    }

    default TimeContainer getTimeContainer() {
        return null;
    }

    default SceneProperties getProperties() {
        return null;
    }

    default Transformation getTransformation() {
        return getTransition();
    }

    default boolean isEnabled() {
        return true;
    }

    /** Hidden when no condition shows the node itself. */
    default boolean isHidden() {
        for (Iterator it = createTimeNodes().iterator(); it.hasNext();) {
            Object c = it.next();
            if (c instanceof TimeCondition && ((TimeCondition) c).getNode() != null) {
                return false;
            }
        }
        return true;
    }
}
