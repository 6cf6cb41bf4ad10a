package com.tf.xshow.space;

import com.tf.chameleon.space.Drawable;

/**
 * A drawable that can be locked. SlideView pushes its lock state down to every shape view.
 */
public interface LockableDrawable extends Drawable {

    boolean isLocked();

    void setLocked(boolean locked);
}
