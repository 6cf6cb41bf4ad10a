package com.tf.xshow.space;

import com.tf.chameleon.space.SpaceModel;
import com.tf.chameleon.time.anim.value.AnimValueHolder;

/**
 * A space model whose attributes are animated. Its base values, before any animation, are read
 * from the shape it was made from.
 */
public interface AnimatableShape extends SpaceModel {

    AnimValueHolder getBaseAnimValue(Object feature);
}
