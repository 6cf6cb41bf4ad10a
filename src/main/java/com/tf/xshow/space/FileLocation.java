/*
 * Opens the URI it was built with through UriOpener and uses that URI's text as its default title;
 * with a null URI, perform does nothing and the title is null.
 */
package com.tf.xshow.space;

import com.tf.showviewer.util.UriOpener;
import com.tf.xshow.XShow;

import java.net.URI;

public class FileLocation extends SlideAction {

    public FileLocation(URI original) {
        super(original);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void perform(XShow show) throws Exception {
        if(uri != null) {
            UriOpener.open(uri);
        }
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String defaultTitle() {
	    return uri != null ? uri.toString() : null;
	}
}
