// Plain stand-in for the presentation host's URI helpers.
package com.tf.showviewer.util;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public final class UriUtils {

    private UriUtils() {
    }

    /**
     * The href resolved against the base (a URI string, e.g. the deck's folder); an unusable base
     * is an IOException.
     */
    public static URI resolve(URI href, String base) throws IOException {
        if (base == null) {
            throw new IOException("No base to resolve " + href + " against");
        }
        try {
            return new URI(base).resolve(href);
        } catch (URISyntaxException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
