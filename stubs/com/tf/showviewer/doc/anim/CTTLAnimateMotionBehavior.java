// Plain stand-in for the presentation host's motion behaviour (p:animMotion): the path string (M, L, C, Z, E in fractions of the slide).
package com.tf.showviewer.doc.anim;

public class CTTLAnimateMotionBehavior extends ShowAnimationNode {

    private String path;

    public CTTLAnimateMotionBehavior(String elementName) {
        super(elementName);
    }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
}
