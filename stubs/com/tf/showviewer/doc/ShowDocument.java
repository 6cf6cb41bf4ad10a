// Plain stand-in for the presentation host's loaded presentation: header, slide size, slides, their layouts, links and media.
package com.tf.showviewer.doc;

import com.tf.drawing.DrawingContainer;
import com.tf.showviewer.mediasupport.MovieMediaManager;
import com.tf.showviewer.mediasupport.SoundMediaManager;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

public class ShowDocument extends PresentationDocument implements ShowView, DrawingContainer {

    private final ShowHeader header = new ShowHeader();
    private final PageSetup pageSetup = new PageSetup();
    private final List slides = new ArrayList();
    private final SoundMediaManager soundManager = new SoundMediaManager();
    private final MovieMediaManager movieManager = new MovieMediaManager();
    private Boolean loop;
    private Boolean touchMode;
    private String title;

    public ShowHeader getHeader() { return header; }
    /** Null when the file does not say. */
    public Boolean getLoop() { return loop; }
    public void setLoop(Boolean loop) { this.loop = loop; }
    /** Null when the file does not say. */
    public Boolean getTouchMode() { return touchMode; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public PageSetup getPageSetup() { return pageSetup; }
    public PageSetup getSlideSetup() { return pageSetup; }
    /** The slide size in document units (EMU). */
    public Dimension getPageSize() { return pageSetup.getSlideSize(); }

    public int getSlideCount() { return slides.size(); }
    /** The slide at the index, or null. */
    public Slide getSlide(int index) {
        return (index >= 0 && index < slides.size()) ? (Slide) slides.get(index) : null;
    }
    public void addSlide(Slide slide) {
        slides.add(slide);
        slide.setDocument(this);
    }
    public int indexOf(ShowSlide slide) { return slides.indexOf(slide); }

    /** The layout the slide is built on, or null. */
    public SlideLayout getLayout(Slide slide) {
        return (slide.getMaster() instanceof SlideLayout) ? (SlideLayout) slide.getMaster() : null;
    }

    public MovieMediaManager getMovieManager() { return movieManager; }
    public SoundMediaManager getSoundManager() { return soundManager; }

    public boolean isEndSlideHidden() { return header.isEndSlideHidden(); }
    public Boolean getSourceHasInterimImages() { return header.getSourceHasInterimImages(); }
    public Boolean getViewHasInterimImages() { return header.getViewHasInterimImages(); }
}
