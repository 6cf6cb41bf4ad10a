package com.tf.xshow.swing;

import com.tf.chameleon.swing.DragTracker;
import com.tf.showviewer.doc.anim.CTSideDirectionTransition;
import com.tf.showviewer.doc.anim.CTSlideTransition;
import com.tf.showviewer.doc.anim.STTransitionSideDirectionType;
import com.tf.showviewer.doc.anim.STTransitionSpeed;
import com.tf.xshow.SlideTransitionInfo;
import com.tf.xshow.XShow;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

/**
 * Navigates the showing with a swipe gesture.
 */
public class SwipeAction extends XShowAction {

    /** Auto-generated SUID. */
    private static final long serialVersionUID = 1L;

    /** Minimum mouse movement in order to perform a swipe. */
    private static final double SWIPE_THRESHOLD = 20;

    /** Transition for going to the left slide. */
    private final static SlideTransitionInfo leftTransition;
    static {
        // Both transitions are built once and shared by every instance.
        leftTransition = createTransition(STTransitionSideDirectionType.LEFT);
    }

    /** Transition for going to the right slide. */
    private final static SlideTransitionInfo rightTransition;
    static {
        rightTransition = createTransition(STTransitionSideDirectionType.RIGHT);
    }

    /**
     * Creates a new swipe action.
     *
     * @param show the showing that this action works on.
     */
    public SwipeAction(XShow show) {
        super(show);
    }

    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e) {
        // check the source of the event
        Object source = e.getSource();
        if (source instanceof MouseEvent) {
            handleSwipe((MouseEvent) source);
        }
    }

    /**
     * Handles the swipe gesture.
     *
     * @param e the mouse event that indicates the swipe.
     */
    private void handleSwipe(MouseEvent e) {
        ZoomablePanel screen = show.getScreen();
        DragTracker tracker = screen.getDragTracker();
        // Without a drag tracker the event is ignored.
        if (tracker != null) {
            Point start = tracker.getStartPoint();
            Point end = e.getPoint();
            navigateByDrag(start, end);
        }
    }

    /**
     * Navigates the showing if the movement between <code>start</code> and
     * <code>end</code>, representing the coordinate of the mouse when the
     * dragging starts and ends, respectively, is bigger than a determined
     * threshold.
     *
     * @param start the initial location.
     * @param end the final location.
     */
    private void navigateByDrag(Point start, Point end) {
        // This is straight-line distance in pixels. For example, (100,100) to (115,110) is about
        // 18 and does nothing, while (100,100) to (130,100) is 30 and navigates.
        double curMovement = end.distance(start);
        if (curMovement >= SWIPE_THRESHOLD) {
            // Only x decides the direction. A vertical drag from (100,100) to (100,150) has dx 0,
            // so it counts as a left swipe and goes to the next scene.
            boolean swipeRight = end.getX() - start.getX() > 0;
            if (swipeRight) {
                // A rightward drag goes back, and the push moves to the right.
                show.gotoPreviousScene(rightTransition);
            } else {
                show.gotoNextScene(leftTransition);
            }
        }
    }

    /**
     * Creates a new swiping transition that moves side to side.
     *
     * @param direction the direction where the transition moves to.
     * @return the new swiping transition that moves side to side.
     */
    private static SlideTransitionInfo createTransition(
            STTransitionSideDirectionType direction) {
        CTSideDirectionTransition details = new CTSideDirectionTransition(
                "push");
        details.setDirection(direction);

        CTSlideTransition slideTransition = new CTSlideTransition("transition");
        // Swipe transitions always run at fast speed.
        slideTransition.setSpeed(STTransitionSpeed.FAST);
        slideTransition.setEffect(details);
        return new SlideTransitionInfo(slideTransition);
    }

}
