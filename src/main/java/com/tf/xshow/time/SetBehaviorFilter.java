/*
 * Filter accepting any time node that is a SetAnimation; every other node, including null, is
 * rejected.
 */
package com.tf.xshow.time;

import com.tf.chameleon.time.TimeNode;
import com.tf.chameleon.util.Filter;
import com.tf.xshow.time.anim.SetAnimation;

class SetBehaviorFilter implements Filter<TimeNode> {
    
    @Override
    public boolean accept(final TimeNode node) {
        return node instanceof SetAnimation;
    }
}
