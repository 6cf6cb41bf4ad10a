// Plain stand-in for the presentation host's slide layout or master: its id, type, timing, the shapes it draws behind its slides, and the master it is built on.
package com.tf.showviewer.doc;

import com.tf.drawing.IShapeList;
import com.tf.drawing.ShapeContainer;
import com.tf.drawing.ShapeList;

public class SlideLayout implements ShapeContainer {

    private final long id;
    private final String name;
    private final int layoutType;
    private final SlideLayout master;
    private final IShapeList shapes = new ShapeList();
    private ShowTiming timing;

    /**
     * @param master the master of a layout; null for a master
     */
    public SlideLayout(long id, String name, int layoutType, SlideLayout master) {
        this.id = id;
        this.name = name;
        this.layoutType = layoutType;
        this.master = master;
    }

    public long getId() { return id; }
    public String getName() { return name; }
    public int getLayoutType() { return layoutType; }
    public SlideLayout getMaster() { return master; }
    public ShowTiming getTiming() { return timing; }
    public void setTiming(ShowTiming timing) { this.timing = timing; }
    /** The shapes drawn behind every slide of this layout, master shapes first. */
    public IShapeList getShapeList() { return shapes; }
}
