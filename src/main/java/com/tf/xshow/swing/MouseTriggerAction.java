package com.tf.xshow.swing;

import com.tf.chameleon.space.HitItem;
import com.tf.chameleon.space.SpaceElement;
import com.tf.chameleon.time.TimingEvent;
import com.tf.chameleon.util.Filter;
import com.tf.chameleon.util.TimeValue;
import com.tf.xshow.ShowState;
import com.tf.xshow.XShow;
import com.tf.xshow.space.SlideNode;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

/**
 * Posts a timing event for a mouse action on the element under the pointer.
 */
public abstract class MouseTriggerAction extends XShowAction {

    /** hit test util */
    private Filter hitTester = new SpaceFilter(this) ;

    /**
     * 
     * @param show XShow
     */
    public MouseTriggerAction(XShow show) {
        super(show) ;
    }

    /** {@inheritDoc} */
    public void actionPerformed(ActionEvent e) {
        // Subclasses return null to mean no event, and then nothing is posted.
        TimingEvent event = createTimeEvent(e) ;
        if (event != null) {
            show.postTimingEvent(event) ;
        }
    }

    /**
     * 
     * @param e ActionEvent
     * @return TimingEvent
     */
    protected abstract TimingEvent createTimeEvent(ActionEvent e) ;

    /**
     * 
     * @param e ActionEvent
     * @return Object
     */
    protected Object getTarget(ActionEvent e) {
        SpaceElement target = getTargetElement(e) ;
        // With no hit element, the whole slide becomes the target. This includes having no screen
        // or a source that is not a mouse event.
        return target == null ? SlideNode.SLIDE_KEY : target.getId() ;
    }

    /**
     * 
     * @param e ActionEvent
     * @return SpaceElement
     */
    private SpaceElement getTargetElement(ActionEvent e) {
        HitItem item = findHitItem(e) ;
        return (item != null) ? item.getElement() : null ;
    }

    /**
     * 
     * @param e ActionEvent
     * @return HitItem
     */
    private HitItem findHitItem(ActionEvent e) {
        ZoomablePanel canvas = getScreen() ;
        if (canvas != null) {
            // The pointer position comes from the MouseEvent carried as the action's source, not
            // from the ActionEvent itself.
            MouseEvent mouse = getMouseEvent(e) ;
            if (mouse != null) {
                // Only hit items accepted by the shared SpaceFilter are considered; no accepted
                // item gives null.
                return canvas.hitTest(mouse.getPoint())
                    .find(hitTester) ;
            }
        }

        return null ;
    }

    /**
     * 
     * @param e ActionEvent
     * @return MouseEvent
     */
    private MouseEvent getMouseEvent(ActionEvent e) {
        MouseEvent result = null ;
        Object source = e.getSource() ;
        if (source instanceof MouseEvent) {
            result = (MouseEvent)source ;
        }
        return result ;
    }

    /**
     * 
     * @param when long
     * @return TimeValue
     */
    protected TimeValue toTime(long when) {
        return TimeValue.valueOf(when) ;
    }

    /** {@inheritDoc} */
    @Override
    public ShowState[] getRequiredStates() {
        // Mouse triggers are only accepted while the show is in playback.
        return new ShowState[] { ShowState.PLAYBACK } ;
    }

    /** {@inheritDoc} */
    @Override
    public void refresh() {
        // Enabled only while the show is running.
        setEnabled(show.isRunning()) ;
    }
}
