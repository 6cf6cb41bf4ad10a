/*
 * Turns the jump query parameter of a URI into a JumpType and, when performed, moves the show to
 * the matching scene or ends it.
 */
package com.tf.xshow.space;

import com.tf.xshow.XShow;

import java.net.URI;
import java.util.Map;

public class JumpLocation extends SlideAction {
    /**
     * Name of the query parameter whose value is passed to JumpType.fromName.
     */
    private static String jumpKey = "jump";  //$NON-NLS-1$

    private JumpType jump;

    public JumpLocation(URI original) {
        super(original);

        Map<String, String> queryParams = SlideAction.queryParams(original.getQuery());

        String jumpName = queryParams.get(jumpKey);
        this.jump = JumpType.fromName(jumpName);
    }

    @Override
    protected void perform(XShow show) {
        // A null jump type or a null show makes perform return without effect.
        if(jump == null || show == null) {
            return;
        }

        switch(jump) {
            case EndShow: {
                show.end();
                break;
            }
            case FirstSlide: {
                show.gotoFirstScene();
                break;
            }
            case LastSlide: {
                show.gotoLastScene();
                break;
            }
            // Goes to the last scene visited, not the final scene of the show, which LastSlide
            // covers.
            case LastSlideViewed: {
                show.gotoLastVisitedScene();
                break;
            }
            case NextSlide: {
                show.gotoNextScene();
                break;
            }
            case PreviousSlide: {
                show.gotoPreviousScene();
                break;
            }
            default:
                break;
        }
    }
}
