package com.tf.xshow.space;

import com.tf.chameleon.space.Drawable;
import com.tf.chameleon.space.Slide;
import com.tf.showviewer.action.ShowTaskEvent;
import com.tf.showviewer.action.ShowTaskListener;
import com.tf.xshow.Log;

/**
 * A listener called during load slide.
 * 
 *
 */
class SlideLoadListener implements ShowTaskListener {
    
    /** The index of a slide which will be loaded. */
    final int slideIndex;
    /** The task used to create a slide. */
    final SlideTask task;
    /** The loader which this listener is bound to. */
    final SlideLoader loader;
    
    /**
     * Constructs a new <tt>SlideLoadListener</tt>.
     * 
     * @param loader
     *            the loader which this listener is bound to.
     * @param slideIndex
     *            the index of a slide which will be loaded.
     * @param task
     *            the task used to create a slide.
     */
    SlideLoadListener(SlideLoader loader, int slideIndex, SlideTask task) {
        this.loader = loader;
        this.slideIndex = slideIndex;
        this.task = task;
    }
    
    /**
     * Called when a task starts.
     * 
     * @param e
     *            a fired <tt>ShowTaskEvent</tt>.
     */
    public void taskStarted(ShowTaskEvent e) {
        Log.debug("[PRELOADING] Creation of slide " + this.slideIndex + " is started.");
    }
    
    /**
     * Called when a task has ended.
     * 
     * @param e
     *            a fired <tt>ShowTaskEvent</tt>.
     */
    public void taskFinished(ShowTaskEvent e) {
        // Requires a created slide. getOrLoadSlide only schedules indexes within range, so
        // createSlideView returns a slide for them.
        Slide slide = this.task.getSlide();
        Drawable drawable = slide.getView();
        if (drawable instanceof SlideView) {
            ((SlideView)drawable).refreshShapes();
        }
        // Stores into the view's live buffer; this is where getOrLoadSlide reads preloaded slides.
        SlideShowView.slidesOf(this.loader.view)[this.slideIndex] = slide;

        Log.debug("[PRELOADING] Creation of slide " + this.slideIndex + " is finished.");
        // Wake up threads waiting in SlideLoader#scheduleLoad(int).
        synchronized(this.loader){
            this.loader.notifyAll();
        }
    }
    
    public void taskCanceled(ShowTaskEvent e) {
    }
}
