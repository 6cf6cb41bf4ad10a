// Plain stand-in for the presentation host's slide layout or master: its id, type, timing and the shapes it draws behind its slides.
package com.tf.showviewer.doc;

import com.tf.drawing.IShapeList;
import com.tf.drawing.ShapeContainer;
import com.tf.drawing.ShapeList;

public class SlideLayout implements ShapeContainer {

    private final long id;
    private final int layoutType;
    private final IShapeList shapes = new ShapeList();
    private ShowTiming timing;

    public SlideLayout(long id, int layoutType) {
        this.id = id;
        this.layoutType = layoutType;
    }

    public long getId() { return id; }
    public int getLayoutType() { return layoutType; }
    public ShowTiming getTiming() { return timing; }
    public void setTiming(ShowTiming timing) { this.timing = timing; }
    /** The shapes drawn behind every slide of this layout, master shapes first. */
    public IShapeList getShapeList() { return shapes; }
}
