// Plain stand-in for the animation engine's space group: a slide's group with its effect state.
package com.tf.chameleon.space;

import com.tf.chameleon.space.filter.FilterVariant;
import com.tf.chameleon.space.filter.TransitionFilter;
import com.tf.chameleon.time.anim.Animation;

import java.util.List;

public interface SpaceGroup {
    TransitionFilter getFilter();

    void setFilter(TransitionFilter filter);

    FilterVariant getFilterVariant();

    void setFilterVariant(FilterVariant variant);

    Animation getAnimation();

    void setAnimation(Animation animation);

    float getOpacity();

    void setOpacity(float opacity);

    List getChildGroups();

    void addListener(SpaceListener listener);

    void removeListener(SpaceListener listener);
}
