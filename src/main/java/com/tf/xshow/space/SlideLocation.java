/*
 * Holds a slide id parsed from a presentation URI and, when performed, asks the show to go to that
 * slide.
 */
package com.tf.xshow.space;

import com.tf.xshow.Log;
import com.tf.xshow.XShow;

import java.net.URI;

public class SlideLocation extends SlideAction {

    private final static String presentationKey = "presentation"; //$NON-NLS-1$

    private final static String slideKey = "slide"; //$NON-NLS-1$

    private final static String idKey = "id"; //$NON-NLS-1$

    private Long slideId;

    public SlideLocation(URI original) {
        super(original);

        this.slideId = parseSlideId(original);
    }

    @Override
    protected void perform(XShow show) {
        if(slideId != null) {
            show.gotoSlide(slideId);
        }
    }

    private static Long parseSlideId(URI uri) {
        Long slideId = null;
        // Only a URI with scheme presentation and host slide is parsed; an id parameter of 42
        // gives 42, and any other URI leaves the id null so perform does nothing.
        if(uri != null && presentationKey.equals(uri.getScheme()) && slideKey.equals(uri.getHost())) {
            String id = queryParams(uri.getQuery()).get(idKey);
            try {
                // A missing or non-numeric id raises NumberFormatException, which is logged,
                // leaving the id null.
                slideId = new Long(id);
            } catch(NumberFormatException e) {
                Log.logError(e);
            }
        }
        return slideId;
    }
}
