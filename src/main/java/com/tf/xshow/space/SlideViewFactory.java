/*
 * Picks a view class for each slide shape from its concrete type: composites become group or
 * container views, frames get frame views, and basic shapes are split into plain and compound
 * views. Any case left without a view falls back to the base factory and is logged. A child shape
 * gets its container's view context, and a top-level shape gets the factory's own.
 */
package com.tf.xshow.space;

import com.tf.drawing.AnimationContext;
import com.tf.drawing.CompositeShape;
import com.tf.drawing.ShapeView;
import com.tf.drawing.ViewContext;
import com.tf.drawing.util.ShapeTypeUtils;
import com.tf.showviewer.slideview.BaseShapeViewFactory;
import com.tf.xshow.Log;

/**
 * Creates the views of the shapes on a slide. See
 * {@link #createView(AnimationContext)} for detail.
 * 
 *
 */
public class SlideViewFactory extends BaseShapeViewFactory {
    
    public SlideViewFactory(SlideView slideView) {
        super(slideView);
    }
    
    @Override
    public ShapeView createView(AnimationContext context) {
        ShapeView view = null;
        // Resolved before the type checks, so every branch builds its view on the right parent
        // context.
        ViewContext shapeContext = resolveContext(context);
        
        // A composite that is neither a group nor a container leaves the view null and takes the
        // fallback below.
        if (context instanceof CompositeShape) {
            if (context instanceof GroupSlideShape) {
                view = new GroupShapeView((GroupSlideShape) context, shapeContext);
            } else if (context instanceof ContainerSlideShape) {
                view = new ContainerShapeView((ContainerSlideShape) context, shapeContext);
            }
        } else if (context instanceof FrameSlideShape) {
            view = new FrameShapeView((FrameSlideShape) context, shapeContext);
        } else if (context instanceof BasicSlideShape) {
            int shapeType = context.getShapeType();
            
            // Plain shape types need a single view; other basic shapes get a compound view that
            // may hold child views.
            if (ShapeTypeUtils.isPlainShapeType(shapeType)) {
                view = new PlainShapeView((BasicSlideShape) context, shapeContext);
            } else {
                view = new CompoundShapeView((BasicSlideShape) context, shapeContext);
                // Create the child views once if the shape has children.
                if (context.getChildren() != null && view.getChildViews() == null) {
                    viewContext.createChildViews(context, view);
                }
            }
        }
        
        if (view == null) {
            // error but graceful
            view = super.createView(context);
            Log.debug("Unexpected view created for :" + context);
        }
        
        return view;
    }
    
    /**
     * Resolves a view context for the given <tt>AnimationContext</tt>.
     * 
     * @param context
     *            an <tt>AnimationContext</tt> to resolve.
     * @return a resolved view context.
     */
    private ViewContext resolveContext(AnimationContext context) {
        // A child resolves the context of its container, so nested shapes are laid out relative to
        // their parent shape.
        if (context.isChild()) {
            return (ViewContext) viewContext.getChildContext((AnimationContext) context.getContainer());
        } else {
            return viewContext;
        }
    }
}
