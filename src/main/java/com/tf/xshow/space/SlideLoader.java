package com.tf.xshow.space;

import com.tf.chameleon.space.Slide;
import com.tf.chameleon.space.impl.SlideWrapper;
import com.tf.showviewer.util.ShowTaskQueue;
import com.tf.xshow.Log;
import com.tf.xshow.SlideshowScenario;

/**
 * A slide creator and preloader used by a <tt>SlideShowView</tt>.
 * 
 *
 */
class SlideLoader {
    
    /**
     * The view which this loader is used by.
     */
    final SlideShowView view;
    /**
     * A queue for tasks.
     */
    private ShowTaskQueue taskQueue;
    
    /**
     * Constructs a new <tt>SlideLoader</tt>.
     * 
     * @param view
     *            the view which this loader is used by.
     */
    SlideLoader(SlideShowView view) {
        this.view = view;
        // Each loader owns its own queue, so tasks from different views never share one.
        taskQueue = new ShowTaskQueue();
    }
    
    /**
     * Creates a view of a slide corresponding to the specified index.
     * 
     * @param slideIndex
     *            the slide index.
     * @return the created slide view or <tt>null</tt> if the index is out of
     *         range.
     */
    Slide createSlideView(int slideIndex) {
        Slide slide = null;
        SlideshowScenario document = (SlideshowScenario) SlideShowView.documentOf(view);
        int slideCount = document.getSlideCount();
        // Out-of-range indexes, including the slide count itself, give null.
        if (slideIndex >= 0 && slideIndex < slideCount) {
            // The document's slides must be SlideNodes for this cast to hold.
            SlideNode slideNode = (SlideNode) document.getSlide(slideIndex);
            SlideView slideView = new SlideView(slideNode, view);
            slide = new SlideWrapper(slideView);
        }
        return slide;
    }
    
    /**
     * Sends a request which creates a <tt>Slide</tt> corresponding to the
     * specified index.
     * 
     * @param slideIndex
     *            the index of a slide.
     */
    void scheduleLoad(int slideIndex) {
        // If a task is still queued, wait until it has finished.
        if(isLoading()) {
            Log.debug("[PRELOADING] Creation of slide " + slideIndex + " is waiting for the end of the creation of slide "
                    + getLoadingIndex() + ".");
            
            // Waits on this loader's monitor, which SlideLoadListener.taskFinished wakes with
            // notifyAll. The loop checks again after every wake, and an interrupt does not end the
            // wait.
            synchronized(this){
                while(isLoading()){
                    try {
                        wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
        
        SlideTask task = new SlideTask(this, slideIndex);
        // A fresh listener per task records which buffer index the finished slide belongs in.
        SlideLoadListener listener = new SlideLoadListener(this, slideIndex, task);
        task.addShowTaskListener(listener);
        taskQueue.enqueue(task);
    }
    
    /**
     * Returns the <tt>SlideTask</tt> currently held by the task queue.
     * 
     * @return the current <tt>SlideTask</tt>, or <tt>null</tt> if there is none.
     */
    SlideTask getCurrentTask() {
        return (SlideTask) taskQueue.getRunningTask();
    }
    
    /**
     * Returns whether the task queue currently holds a task.
     */
    boolean isLoading() {
        return getCurrentTask() != null;
    }
    
    /**
     * Returns the index of a slide which has to be loaded.
     * 
     * @return the index of a loading slide, or <tt>-1</tt> if no slide is being
     *         loaded.
     */
    int getLoadingIndex() {
        // -1 when idle, which is never a valid slide index.
        return isLoading() ? getCurrentTask().getSlideIndex() : -1;
    }
    
    /**
     * Obtains a <tt>Slide</tt> which is being loaded.
     * 
     * @return the <tt>Slide</tt> which is being loaded, or <tt>null</tt> if no
     *         slide is being loaded.
     */
    Slide getLoadingSlide() {
        return isLoading() ? (Slide) getCurrentTask().getResult() : null;
    }
}
