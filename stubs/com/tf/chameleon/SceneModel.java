// Plain stand-in for the animation engine's scene model: what a scene is built from.
package com.tf.chameleon;

import com.tf.chameleon.space.SpaceNode;
import com.tf.chameleon.time.TimeContainer;

import java.util.List;

public interface SceneModel extends Scene {
    SpaceNode getSpaceNode();

    /** Time nodes run by the scene's timegraph, side by side. */
    List getTimeNodes();

    Object getUserData();

    TimeContainer getTimeContainer();

    SceneProperties getProperties();

    Transformation getTransformation();

    boolean isEnabled();

    boolean isHidden();
}
