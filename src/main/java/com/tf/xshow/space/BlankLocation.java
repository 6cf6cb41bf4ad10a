/*
 * Slide action built with a null URI whose perform does nothing.
 */
package com.tf.xshow.space;

import com.tf.xshow.XShow;

public class BlankLocation extends SlideAction {

    public BlankLocation() {

        super(null);
    }

    @Override
    protected void perform(XShow show) {
    }
}
