package com.tf.xshow.space;

/**
 * Adds no members to LockableDrawable.
 */
public interface LockableView extends LockableDrawable {
}
