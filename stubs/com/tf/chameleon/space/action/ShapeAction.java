// Plain stand-in for the animation engine's shape action.
package com.tf.chameleon.space.action;

public interface ShapeAction extends SpaceAction {
}
