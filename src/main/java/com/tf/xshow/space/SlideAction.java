package com.tf.xshow.space;

import com.tf.chameleon.Chameleon;
import com.tf.chameleon.space.action.ShapeAction;
import com.tf.xshow.Log;
import com.tf.xshow.XShow;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * What clicking a linked shape or text does. create picks the kind from the link: a jump through
 * the show, a slide, a custom show, nothing, or a file or web page opened on the desktop.
 */
public abstract class SlideAction implements ShapeAction {

    private final static String actionScheme = "ppaction"; //$NON-NLS-1$

    private final static String slideScheme = "presentation"; //$NON-NLS-1$

    /** The link as the document gives it; null for a blank or no-op action. */
    protected URI uri;

    private String tooltip;

    protected SlideAction(URI original) {
        this.uri = original;
    }

    /**
     * @param id the action of the link, such as "ppaction://hlinkshowjump?jump=nextslide", or null
     * @param href the destination, already resolved against the document, or null
     */
    public static SlideAction create(URI id, URI href, String target, String tooltip) {
        String action = id != null && actionScheme.equals(id.getScheme()) ? id.getHost() : null;
        URI link = href != null ? href : id;
        SlideAction slideAction;
        if ("hlinkshowjump".equals(action)) { //$NON-NLS-1$
            slideAction = new JumpLocation(id);
        } else if ("customshow".equals(action)) { //$NON-NLS-1$
            slideAction = new CustomShowLocation(id);
        } else if ("noaction".equals(action)) { //$NON-NLS-1$
            slideAction = new NoOpLocation();
        } else if (link == null) {
            slideAction = new BlankLocation();
        } else if ("hlinksldjump".equals(action) || slideScheme.equals(link.getScheme())) { //$NON-NLS-1$
            slideAction = new SlideLocation(link);
        } else {
            slideAction = new FileLocation(link);
        }
        slideAction.tooltip = tooltip;
        return slideAction;
    }

    /**
     * "a=1&b=2" gives {a=1, b=2}; a null query gives an empty map.
     */
    static Map<String, String> queryParams(String query) {
        Map<String, String> params = new HashMap<String, String>();
        String[] pairs = query != null ? query.split("&") : new String[0]; //$NON-NLS-1$
        for (int i = 0; i < pairs.length; i++) {
            int eq = pairs[i].indexOf('=');
            if (eq > 0) {
                params.put(pairs[i].substring(0, eq), pairs[i].substring(eq + 1));
            }
        }
        return params;
    }

    /**
     * Runs the action on the clicked show; a failure is logged.
     */
    public void run(Chameleon show) {
        try {
            perform((XShow) show);
        } catch (Exception e) {
            Log.logError("Cannot perform the action: " + uri, e); //$NON-NLS-1$
        }
    }

    protected abstract void perform(XShow show) throws Exception;

    /**
     * The link's tooltip, else the action's own title.
     */
    public String getTitle() {
        return tooltip != null ? tooltip : defaultTitle();
    }

    protected String defaultTitle() {
        return null;
    }
}
