// Plain stand-in for the presentation host's slide model: id, document, background, layout and master, and its shapes in drawing order.
package com.tf.showviewer.doc;

import com.tf.drawing.AnimationContext;
import com.tf.drawing.IShapeList;
import com.tf.drawing.ShapeContainer;
import com.tf.drawing.ShapeList;

import java.awt.Dimension;

public class ShowSlide implements ShapeContainer {

    protected SlideData slideData;
    protected SlideMetadata metadata;
    protected IShapeList shapes = new ShapeList();
    protected ShowDocument showDocument;

    private long slideId;
    private Object background;
    private Object colorScheme;
    private Object master;
    private Object headerFooter;
    private Object notes;
    private int layoutType;
    private LayoutShape layoutShape;
    private final LayoutStateInfo layoutStateInfo = new LayoutStateInfo();

    public long getSlideId() { return slideId; }
    public void setSlideId(long slideId) { this.slideId = slideId; }
    public ShowDocument getDocument() { return showDocument; }
    public void setDocument(ShowDocument document) { this.showDocument = document; }
    /** The document's page size (EMU), or the default page size without a document. */
    public Dimension getSlideSize() { return (showDocument != null) ? showDocument.getPageSize() : new PageSetup().getSlideSize(); }
    /** The fill behind the shapes, a drawing ShadingInfo, or null for white. */
    public Object getBackground() { return background; }
    public void setBackground(Object background) { this.background = background; }
    public Object getColorScheme() { return colorScheme; }
    public void setColorScheme(Object colorScheme) { this.colorScheme = colorScheme; }
    /** The SlideLayout whose shapes are drawn behind this slide's, or null. */
    public Object getMaster() { return master; }
    public void setMaster(Object master) { this.master = master; }
    public Object getHeaderFooter() { return headerFooter; }
    public void setHeaderFooter(Object headerFooter) { this.headerFooter = headerFooter; }
    public Object getNotes() { return notes; }
    public void setNotes(Object notes) { this.notes = notes; }
    public int getLayoutType() { return layoutType; }
    public void setLayoutType(int layoutType) { this.layoutType = layoutType; }
    public LayoutStateInfo getLayoutStateInfo() { return layoutStateInfo; }
    public SlideMetadata getMetadata() { return metadata; }
    public void setMetadata(SlideMetadata metadata) { this.metadata = metadata; }
    public SlideData getSlideData() { return slideData; }
    public void setSlideData(SlideData slideData) { this.slideData = slideData; }

    /**
     * The shape painting what lies behind the shapes: the background and the layout's shapes, over
     * the whole slide, as this slide now has them.
     */
    public LayoutShape getLayoutShape() {
        if (layoutShape == null) {
            layoutShape = new LayoutShape(this);
        }
        layoutShape.update();
        return layoutShape;
    }

    public void addShape(AnimationContext shape) {
        shapes.add(shape);
    }

    public IShapeList getShapeList() {
        return shapes;
    }

    public boolean hasTransition() {
        return metadata != null && metadata.getTransitionData() != null;
    }

    /** False for a hidden slide. */
    public boolean isVisible() {
        return metadata == null || !Boolean.FALSE.equals(metadata.getShown());
    }
}
