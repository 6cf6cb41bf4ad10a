/*
 * Presents a slideshow scenario as a document view. It converts between document units and device
 * pixels using the current zoom percent. It hands out slides by index, creating each on first
 * request and keeping it in an array sized to the slide count. With preloading on, creation runs
 * through SlideLoader's task queue and the following slide is queued too; otherwise slides are
 * built synchronously. The index just past the last slide yields a blank space sized like the last
 * slide.
 */
package com.tf.xshow.space;

import com.tf.chameleon.Scenario;
import com.tf.chameleon.space.Slide;
import com.tf.chameleon.space.SlideContainer;
import com.tf.drawing.ShapeViewFactory;
import com.tf.drawing.util.GeometryUtils;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.documentview.DocumentView;
import com.tf.showviewer.slideview.ShowSlideView;
import com.tf.showviewer.text.UnitConverter;
import com.tf.showviewer.util.UnitUtils;
import com.tf.xshow.Log;
import com.tf.xshow.SlideshowScenario;
import com.tf.xshow.SpaceFactory;
import com.tf.xshow.SystemFlags;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * A XShow-specific implementation of <tt>DocumentView</tt>.
 * 
 * 
 */
public class SlideShowView implements DocumentView, UnitConverter, SlideContainer {
    
    /** The scale applied together with the zoom percent to convert to pixels. */
    private static final double PIXEL_SCALE = 0.013333333333333334;
    
    /**
     * The slideshow object which this view is created for.
     */
    private final Scenario document;
    
    /** The <tt>SlideLoader</tt> of this view. */
    private final SlideLoader slideLoader = new SlideLoader(this);
    
    /**
     * The buffer for slides.
     */
    private final Slide[] slides;
    
    /**
     * The current zoom percent value.
     */
    private int zoomPercent;
    
    /**
     * A flag whether the slides are preloaded or not.
     */
    private final boolean preloading = SystemFlags.usePreloading;
    
    /**
     * The slide buffer is sized once from the scenario's slide count here, and getOrLoadSlide
     * bounds indices by that length; the zoom starts at 100 percent.
     */
    public SlideShowView(SlideshowScenario document) {
        this.document = document;
        slides = new Slide[document.getSlideCount()];
        
        setZoomPercent(100);
    }
    
    /**
     * Every request goes through getOrLoadSlide, so this call may create a slide, or wait while
     * the loader finishes an earlier task.
     */
    public Slide getSlide(int slideIndex) {
        return getOrLoadSlide(slideIndex);
    }
    
    /**
     * Scales so the whole first slide fits. Example: a 960x540 slide in a 480x480 area gives
     * ratios 2 and 1.125, so the zoom is 1/2 = 0.5. Slide 0 is loaded if it is not yet.
     */
    public float calcFitZoom(Dimension visibleSize) {
        Dimension contentSize = getSlide(0).getSize();
        
        double widthRatio = contentSize.getWidth() / visibleSize.getWidth();
        double heightRatio = contentSize.getHeight() / visibleSize.getHeight();
        double zoom = 1 / Math.max(widthRatio, heightRatio);
        
        return (float) zoom;
    }
    
    /**
     * Returns the current zoom value.
     * 
     * @return a zoom value of this view.
     */
    public float getZoom() {
        return zoomPercent / 100f;
    }
    
    public void setZoom(float zoom) {
        // The zoom is floored to a whole percent, e.g. 1.5 gives 150 and 0.999 gives 99.
        int percent = (int) Math.floor(zoom * 100);
        setZoomPercent(percent);
    }
    
    public void refresh() {
        
    }
    
    public ShowDocument getShowDocument() {
        return null;
    }
    
    public ShapeViewFactory getShapeViewFactoryOf(ShowSlideView slide) {
        return null;
    }
    
    public int getDpi() {
        return 96;
    }
    
    public int getZoomPercent() {
        return zoomPercent;
    }
    
    public int getCurrentZoomPercent() {
        return zoomPercent;
    }
    
    public void setZoomPercent(int percent) {
        zoomPercent = percent;
    }
    
    public Rectangle toDeviceRect(Rectangle r) {
        int x = toPixels(r.x);
        int y = toPixels(r.y);
        int width = toPixels(r.width);
        int height = toPixels(r.height);
        
        return GeometryUtils.createRect(x, y, width, height);
    }
    
    public Dimension toDeviceSize(Dimension d) {
        int w = toPixels(d.width);
        int h = toPixels(d.height);
        
        return new Dimension(w, h);
    }
    
    public Rectangle2D toDeviceRect2D(Rectangle2D r2d) {
        double x = scaleToPixels(r2d.getX());
        double y = scaleToPixels(r2d.getY());
        double width = scaleToPixels(r2d.getWidth());
        double height = scaleToPixels(r2d.getHeight());
        
        return GeometryUtils.createRect2D(x, y, width, height);
    }
    
    public int toPixels(int value) {
        return (int) Math.round(scaleToPixels(value));
    }
    
    /**
     * After scaleUp the value is multiplied by zoomPercent times PIXEL_SCALE. At 150 percent that
     * factor is 150 × PIXEL_SCALE = 2.0, so a scaled-up 30 becomes 60.0.
     */
    public double scaleToPixels(double value) {
        // ex.) if applying 150% of zoom on a value, the 'zoomPercent' is 150.
        double result = scaleUp(value);
        result = result * zoomPercent * PIXEL_SCALE;
        return result;
    }
    
    /**
     * Converts the four edges and takes absolute differences, so width and height stay consistent
     * with the rounded edges and are never negative.
     */
    public Rectangle toDocumentRect(Rectangle r) {
        int left = toDocumentCoord(r.x);
        int top = toDocumentCoord(r.y);
        int right = toDocumentCoord(r.x + r.width);
        int bottom = toDocumentCoord(r.y + r.height);
        
        return new Rectangle(left, top, Math.abs(right - left), Math.abs(bottom - top));
    }
    
    public int toDocumentCoord(int px) {
        return Math.round(toDocumentUnits(px));
    }
    
    /**
     * Inverse of scaleToPixels: at 150 percent, 60 px becomes 60 / PIXEL_SCALE = 4500, then 4500 /
     * 150 = 30, and scaleDown undoes scaleUp. A zoom of 0 divides by zero and yields infinity.
     */
    public float toDocumentUnits(float px) {
        double result = px / PIXEL_SCALE;
        result /= zoomPercent;
        result = scaleDown(result);
        return (float) result;
    }
    
    private static double scaleUp(double documentUnits) {
        return UnitUtils.convert(documentUnits, 2, 4);
    }
    
    private static double scaleDown(double points) {
        return UnitUtils.convert(points, 4, 2);
    }
    
    /**
     * Returns a <tt>Slide</tt> corresponding to the specified index, loading
     * one if necessary.
     * 
     * @param slideIndex
     *            the index of a <tt>Slide</tt>
     * @return a <tt>Slide</tt> corresponding to the specified index.
     */
    private Slide getOrLoadSlide(int slideIndex) {
        Slide slide = null;
        int slideCount = slides.length;
        
        // Indices 0 to slides.length - 1 are real slides; slides.length is handled below, and any
        // other index returns null.
        if (slideIndex >= 0 && slideIndex < slideCount) {
            if (preloading) {
                // The requested slide is already the loader's running task, so no new task is
                // queued for it.
                if (slideLoader.getLoadingIndex() == slideIndex) {
                    Log.debug("[PRELOADING] Wait a moment. Slide loading is in progress.");
                    slideLoader.getLoadingSlide();
                } else if (slides[slideIndex] == null) {
                    Log.debug("[PRELOADING] Wait a moment. Slide loading will be requesed.");
                    // Neither loaded nor running: queue it, and scheduleLoad first waits until no
                    // task is running.
                    slideLoader.scheduleLoad(slideIndex);
                    slideLoader.getLoadingSlide();
                } else {
                    Log.debug("[PRELOADING] No need to wait. There exists the slide loaded already.");
                }
                
                // Do preloading
                if (slideIndex < slideCount - 1) {
                    // Queue the following slide on every request, even if it is already in the
                    // buffer. scheduleLoad returns only once isLoading() is false, so the previous
                    // task has left the running slot before this one is queued.
                    slideLoader.scheduleLoad(slideIndex + 1);
                }
            } else {
                // Synchronous path: each slide is created once. Its shapes are prepared straight
                // away, just as SlideLoadListener does for queued loads.
                if (slides[slideIndex] == null) {
                    slides[slideIndex] = slideLoader.createSlideView(slideIndex);
                    // Prepared as a queued load's listener prepares it, so every shape knows its
                    // bounds.
                    ((SlideView) slides[slideIndex].getView()).refreshShapes();
                }
            }
            // In the preloading path, this entry is filled by SlideLoadListener.taskFinished
            // through slidesOf.
            slide = slides[slideIndex];
        } else if (slideIndex == slideCount) {
            Dimension boundsSize = null;
            if (slideIndex > 0) {
                // Fetched through getSlide, so the previous slide is loaded if it is not in the
                // buffer yet.
                Slide previous = getSlide(slideIndex - 1);
                boundsSize = (previous == null) ? null : previous.getSize();
            }
            slide = SpaceFactory.getSpace(boundsSize);
        }
        
        return slide;
    }
    
    static Scenario documentOf(SlideShowView view) {
        return view.document;
    }
    
    /**
     * Returns the live array, so SlideLoadListener's writes are seen by getOrLoadSlide.
     */
    static Slide[] slidesOf(SlideShowView view) {
        return view.slides;
    }
}
