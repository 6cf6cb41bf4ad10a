/*
 * Shape on a slide that can be animated, report its parent shape and toggle visibility.
 */
package com.tf.xshow.space;

import com.tf.drawing.AnimationContext;

public interface SlideShape extends AnimatableShape, AnimationContext {
    
    AnimationContext getParentShape();
    
    boolean isVisible();
    
    void setVisible(boolean visible);
}
