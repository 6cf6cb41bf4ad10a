// Plain stand-in for the presentation host's motion behaviour (p:animMotion): the path string (M, L, C, Z, E in fractions of the slide) and its from, to, by points.
package com.tf.showviewer.doc.anim;

public class CTTLAnimateMotionBehavior extends ShowAnimationNode {

    private String path;
    private String origin;
    private String pathEditMode;
    private Integer rotationAngle;
    private CTTLPoint from;
    private CTTLPoint to;
    private CTTLPoint by;

    public CTTLAnimateMotionBehavior(String elementName) {
        super(elementName);
    }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getOrigin() { return origin; }
    public void setOrigin(String origin) { this.origin = origin; }
    public String getPathEditMode() { return pathEditMode; }
    public void setPathEditMode(String mode) { this.pathEditMode = mode; }
    public Integer getRotationAngle() { return rotationAngle; }
    public void setRotationAngle(Integer angle) { this.rotationAngle = angle; }
    public CTTLPoint getFrom() { return from; }
    public void setFrom(CTTLPoint from) { this.from = from; }
    public CTTLPoint getTo() { return to; }
    public void setTo(CTTLPoint to) { this.to = to; }
    public CTTLPoint getBy() { return by; }
    public void setBy(CTTLPoint by) { this.by = by; }
}
