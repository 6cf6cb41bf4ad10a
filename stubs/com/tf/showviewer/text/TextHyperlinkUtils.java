// Plain stand-in for the presentation host's text link lookup: from a text position (see TextNode.getPosition) to the index of the run's hyperlink in the document.
package com.tf.showviewer.text;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.TreeMap;

public final class TextHyperlinkUtils {

    private static final TreeMap DOCUMENTS = new TreeMap();

    private TextHyperlinkUtils() {
    }

    static synchronized void register(TextDocument document) {
        DOCUMENTS.put(Integer.valueOf(document.base), new WeakReference(document));
    }

    /** The link index of the run at that position, or null. */
    public static synchronized Integer getHyperlinkId(int position) {
        Map.Entry e = DOCUMENTS.floorEntry(Integer.valueOf(position));
        if (e == null) {
            return null;
        }
        TextDocument doc = (TextDocument) ((WeakReference) e.getValue()).get();
        TextNode run = (doc == null) ? null : doc.getLeafAt(position - doc.base);
        Object id = (run == null) ? null : run.getAttributes().getAttribute(TextStyles.HYPERLINK);
        return (id instanceof Integer) ? (Integer) id : null;
    }
}
