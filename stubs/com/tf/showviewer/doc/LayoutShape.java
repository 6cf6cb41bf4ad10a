// Plain stand-in for the presentation host's layout shape of a slide: a rectangle over the slide filled with its background, with the layout's shapes as children.
package com.tf.showviewer.doc;

import com.tf.drawing.PropertySet;
import com.tf.drawing.RectAnchor;
import com.tf.drawing.RgbColor;
import com.tf.drawing.ShadingInfo;
import com.tf.drawing.ShapeGeometry;
import com.tf.showviewer.doc.drawingmodel.DrawingShapeModel;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

public class LayoutShape extends DrawingShapeModel {

    private static final ShadingInfo WHITE = new ShadingInfo(new RgbColor(0xFFFFFF));

    private final ShowSlide slide;

    LayoutShape(ShowSlide slide) {
        this.slide = slide;
        setShapeType(ShapeGeometry.RECTANGLE);
        setAnchor(new RectAnchor());
        ((PropertySet) getProperty(LINE_PROPERTY)).setProperty(LINE_ON, Boolean.FALSE);
    }

    public int getLayoutType() {
        return slide.getLayoutType();
    }

    /** Takes the slide's size, background and layout as they are now. */
    void update() {
        Dimension size = slide.getSlideSize();
        getBounds().setBounds(0, 0, size.width, size.height);
        Object bg = slide.getBackground();
        ((PropertySet) getProperty(FILL_PROPERTY)).setProperty(FILL_COLOR, (bg instanceof ShadingInfo) ? bg : WHITE);
        List children = null;
        if (slide.getMaster() instanceof SlideLayout) {
            SlideLayout layout = (SlideLayout) slide.getMaster();
            children = new ArrayList();
            for (int i = 0; i < layout.getShapeList().getShapeCount(); i++) {
                children.add(layout.getShapeList().getShape(i));
            }
        }
        setChildren(children);
    }
}
