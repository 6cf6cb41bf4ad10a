/*
 * Slide action with no URI whose perform leaves the show unchanged.
 */
package com.tf.xshow.space;

import com.tf.xshow.XShow;

public class NoOpLocation extends SlideAction {

    public NoOpLocation() {

        super(null);
    }

    @Override
    protected void perform(XShow show) {
    }
}
