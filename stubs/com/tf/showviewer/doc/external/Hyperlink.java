// Plain stand-in for the presentation host's hyperlink (a:hlinkClick, a:hlinkHover): the action (e.g. "ppaction://hlinkshowjump?jump=firstslide"), the target, frame and tooltip.
package com.tf.showviewer.doc.external;

import java.net.URI;

public class Hyperlink extends ExternalReference {

    private final URI id;
    private final URI href;
    private final String target;
    private final String tooltip;

    /**
     * @param id the action, or null for a plain link
     * @param href the target: a web or file URI, or for a slide jump "presentation://slide?id=N"
     * @param target the frame to open it in, or null
     */
    public Hyperlink(URI id, URI href, String target, String tooltip) {
        this.id = id;
        this.href = href;
        this.target = target;
        this.tooltip = tooltip;
    }

    public URI getId() { return id; }
    public URI getHref() { return href; }
    public String getTarget() { return target; }
    public String getTooltip() { return tooltip; }

    public String toString() {
        return "Hyperlink[" + id + ", " + href + "]";
    }
}
