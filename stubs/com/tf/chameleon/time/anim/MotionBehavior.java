// Plain stand-in for the animation engine's motion behaviour: its target follows a path.
package com.tf.chameleon.time.anim;

import java.awt.geom.GeneralPath;

public interface MotionBehavior extends AnimBehavior {
    GeneralPath getPath();
}
