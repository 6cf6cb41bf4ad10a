/*
 * Reads an integer custom show id from the URI query; performing it only logs the requested id at
 * debug level and leaves the show unchanged.
 */
package com.tf.xshow.space;

import com.tf.xshow.Log;
import com.tf.xshow.XShow;

import java.net.URI;

public class CustomShowLocation extends SlideAction {

    private final static String idKey = "id"; //$NON-NLS-1$

    private Integer customShowId;

    public CustomShowLocation(URI original) {
        super(original);

        String id = queryParams(original.getQuery()).get(idKey);
        try {
            // A missing or non-numeric id raises NumberFormatException, which is logged;
            // customShowId stays null, so perform does nothing and the title ends in null.
            this.customShowId = new Integer(id);
        } catch(NumberFormatException e) {
            Log.logError(e);
        }
    }

    @Override
    protected void perform(XShow show) {
        if(customShowId != null) {
            Log.debug("'Custom Show' is not yet implemented. Requested custom show id: " + customShowId); //$NON-NLS-1$
        }
    }

	@Override
	protected String defaultTitle() {
		return "Custom Show : " + customShowId; //$NON-NLS-1$
	}
}
