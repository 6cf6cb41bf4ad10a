// Plain stand-in for the drawing library's view context: the scale of a drawing and its view factory.
package com.tf.drawing;

import java.util.ArrayList;
import java.util.List;

/**
 * Views draw in device pixels: document units (EMU) times {@link #getScale()}. A host that zooms
 * overrides getScale.
 */
public class ViewContext {

    /** Pixels an EMU at 96 dpi and a zoom of 100 %. */
    public static final double DEFAULT_SCALE = 96.0 / 914400.0;

    private final ShapeViewFactory factory;

    private double scale;

    public ViewContext() {
        this(null, DEFAULT_SCALE);
    }

    public ViewContext(ShapeViewFactory factory, double scale) {
        this.factory = factory;
        this.scale = scale;
    }

    public double getScale() {
        return scale;
    }

    /**
     * The context of the children of a container shape: children are in slide coordinates too,
     * so it is this one.
     */
    public Object getChildContext(AnimationContext container) {
        return this;
    }

    /**
     * Gives the view one child view a child of the shape, made by the factory when there is one.
     */
    public void createChildViews(AnimationContext shape, ShapeView view) {
        List children = shape.getChildren();
        if (children == null) {
            return;
        }
        List views = new ArrayList(children.size());
        for (int i = 0; i < children.size(); i++) {
            AnimationContext child = (AnimationContext) children.get(i);
            ShapeView childView = (factory != null) ? factory.createView(child) : null;
            if (childView == null) {
                childView = new ShapeView(child, null);
            }
            childView.setViewContext(this);
            views.add(childView);
        }
        view.setChildViews(views);
    }
}
