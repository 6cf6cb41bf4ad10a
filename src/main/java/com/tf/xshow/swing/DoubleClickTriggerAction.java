/*
 * Turns a mouse action into a DOUBLE_CLICK timing event for the base action to post, aimed at the
 * id of the element under the pointer, or at the slide key when nothing is hit, at the event's
 * time.
 */
package com.tf.xshow.swing;

import com.tf.chameleon.time.MouseTrigger;
import com.tf.chameleon.time.TimingEvent;
import com.tf.chameleon.util.TimeValue;
import com.tf.xshow.XShow;

import java.awt.event.ActionEvent;

public class DoubleClickTriggerAction extends MouseTriggerAction {

    private static final long serialVersionUID = 1L ;

    /**
     * 
     * @param show XShow
     */
    public DoubleClickTriggerAction(XShow show) {
        super(show) ;
    }

    @Override
    protected TimingEvent createTimeEvent(ActionEvent e) {
        Object target = getTarget(e) ;
        TimeValue time = toTime(e.getWhen()) ;
        return MouseTrigger.DOUBLE_CLICK.createEvent(target, time) ;
    }
}
