package com.tf.xshow.space;

import com.tf.chameleon.space.Slide;
import com.tf.showviewer.action.AbstractShowTask;

/**
 * A task used to make a viewer create slides.
 * 
 *
 */
class SlideTask extends AbstractShowTask {
    
    /**
     * The index of a slide this task should create.
     */
    private final int slideIndex;
    /** The <tt>SlideLoader</tt> which this task belongs to. */
    final SlideLoader loader;
    
    /**
     * Constructs a new <tt>SlideTask</tt>.
     * 
     * @param loader
     *            the <tt>SlideLoader</tt> which this task belongs to.
     * @param index
     *            the index of a slide this task should create.
     */
    SlideTask(SlideLoader loader, int index) {
        this.loader = loader;
        this.slideIndex = index;
    }

    /**
     * Creates a new <tt>Slide</tt> instance.
     * 
     * @return a newly created <tt>Slide</tt> instance, or <tt>null</tt> if
     *         <tt>slideIndex</tt> is not valid.
     */
    protected Slide createSlide() {
        // Returns null when slideIndex is outside the document's slide range, so the result of
        // this task can be null even after it completes.
        return loader.createSlideView(slideIndex);
    }
    
    public String getDescription() {
        return null;
    }
    
    /**
     * Returns the index of a <tt>Slide</tt> this task created.
     * 
     * @return the index of a <tt>Slide</tt>.
     */
    int getSlideIndex() {
        return slideIndex;
    }
    
    /**
     * Returns the <tt>Slide</tt> this task created.
     * <p>
     * The returned object may be <tt>null</tt> if this method was called before
     * the creation of a slide is completed.
     * 
     * @return the <tt>Slide</tt>, or <tt>null</tt> if the creation is
     *         incomplete.
     */
    Slide getSlide() {
        // Reads the value produced through buildResult(); it stays null until that value has been
        // stored, and it is also null for an out-of-range index.
        return (Slide) result;
    }
    
    protected Object buildResult() {
        // Slide creation stays in SlideLoader so that direct loading and queued loading build
        // slides the same way.
        return createSlide();
    }
}
