/*
 * Adapts a SlideshowSource to the Scenario interface by turning source slides into SlideNode
 * scenes on demand and caching them by index. A cached node is rebuilt when the source slide at
 * its index no longer equals the node's parent. When the source has an end slide and the view does
 * not hide it, one extra scene from SpaceFactory follows the last slide.
 */
package com.tf.xshow;

import com.tf.chameleon.Scenario;
import com.tf.chameleon.Scene;
import com.tf.showviewer.doc.ShapeMappings;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.ShowView;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.SlideView;
import com.tf.showviewer.slideshow.xshow.SlideshowSource;
import com.tf.xshow.space.SlideNode;

public class SlideshowScenario implements Scenario {

    private final SlideshowSource source;
    private final ShowView        showView;
    /**
     * Cache indexed like the source slides; it starts at the slide count and grows through
     * ensureCapacity.
     */
    private SlideNode[] slides;

    public SlideshowScenario(SlideshowSource source, ShowView showView) {
        this.source = source;
        this.showView = showView;
        this.slides = new SlideNode[source.getSlideCount()];
    }

    public String getTitle() {
        return source.getTitle();
    }
    
    public ShowDocument getDocument() {
    	return source.getDocument();
    }

    public Scene getSlide(int index) {
        Scene slide = loadSlide(index);
        // The extra scene is used only when no slide was loaded. With 10 slides and a visible end
        // slide, it sits at index 10 and getSceneCount reports 11.
        if (slide == null && hasExtraSlide() && index == getSlideCount()) {
            slide = SpaceFactory.getScenario();
        }
        return slide;
    }

    public Scene getScene(int index) {
        return getSlide(index);
    }

    public int getSceneCount() {
        return hasExtraSlide() ? (getSlideCount() + 1) : getSlideCount();
    }

    public int getSourceCount() {
        return source.getSourceCount();
    }

    private Slide getSourceSlide(int index) {
        return source.getSlide(index);
    }
    
    public int getSlideCount() {
        return source.getSlideCount();
    }

    private SlideNode getCachedSlide(int index) {
        // Out-of-range indexes, including negative ones, read as an empty slot instead of
        // throwing.
        return (index >= 0 && index < getCacheCapacity()) ? slides[index] : null;
    }

    private int getCacheCapacity() {
        return slides.length;
    }

    private boolean hasExtraSlide() {
        return source.hasEndSlide() && !showView.isEndSlideHidden();
    }

    private void setCachedSlide(int index, SlideNode node) {
        ensureCapacity(index);
        slides[index] = node;
    }

    private SlideNode loadSlide(int index) {
        if (needsReload(index)) {
            setCachedSlide(index, createSlide(index));
        }
        return getCachedSlide(index);
    }

    private SlideNode createSlide(int index) {
    	Slide slide = source.getSlide(index);
    	SlideView slideView = source.getSlideView(slide);
    	ShapeMappings shapeMappings = source.getShapeMappings(slide);
        Boolean sourceHasInterimImages = showView.getSourceHasInterimImages();
        Boolean viewHasInterimImages = showView.getViewHasInterimImages();
        return new SlideNode(slide, slideView, shapeMappings, sourceHasInterimImages, viewHasInterimImages);
    }

    private void ensureCapacity(int index) {
        if (index >= slides.length) {
            // Grows to five past the requested index: for example, capacity 10 and index 12 give a
            // new length of 17, so nearby later slides fit without another copy.
            SlideNode[] tmp = new SlideNode[index + 5];
            System.arraycopy(slides, 0, tmp, 0, slides.length);
            slides = tmp;
        }
    }

    private boolean needsReload(int index) {
        boolean reloadRequired = false;
        if (index >= 0) {
        	Slide sourceSlide = getSourceSlide(index);
            SlideNode cachedSlide = getCachedSlide(index);
            if (sourceSlide != null) {
                // A reload is needed when nothing is cached or the cached node was built from a
                // different slide. When the source has no slide at this index, a leftover cached
                // node also forces a reload.
                reloadRequired = cachedSlide == null || !sourceSlide.equals(cachedSlide.getParent());
            } else {
                reloadRequired = cachedSlide != null;
            }
        }
        return reloadRequired;
    }
}
