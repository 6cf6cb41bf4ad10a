/*
 * Reads the sample deck, takes slide index 1 as a SlideNode through a SlideshowScenario and
 * resolves its shapes by id. Most tests round-trip a named attribute through animate:
 * evaluateAnimValue turns a raw value into an animated value, setAnimValue writes it, and
 * getAnimValue reads it back. Several tests compare the shape with getParentShape to show a write
 * changes the shape and not its parent. Other tests call AttributeDescriptor appliers on bare
 * models or evaluate a FormulaValue against a shape.
 */
package com.tf.xshow.space;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.chameleon.time.anim.value.DoubleValue;
import com.tf.chameleon.util.ChameleonColor;
import com.tf.drawing.AnimationContext;
import com.tf.drawing.PropertySet;
import com.tf.drawing.RgbColor;
import com.tf.drawing.ShadingInfo;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.drawingmodel.DrawingShapeModel;
import com.tf.showviewer.doc.drawingmodel.GroupShapeModel;
import com.tf.showviewer.doc.drawingmodel.ShowTextData;
import com.tf.showviewer.slideshow.xshow.Slideshow;
import com.tf.showviewer.text.TextStyles;
import com.tf.xshow.SampleShow;
import com.tf.xshow.SlideshowScenario;
import com.tf.xshow.time.anim.FormulaValue;
import com.tf.xshow.time.anim.value.AnimatedValue;

import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The animated attributes of slide 2 of the sample deck (page 9144000 x 6858000 EMU), read and
 * written as the engine does: getAnimValue, evaluateAnimValue, setAnimValue.
 */
class AttributeDescriptorTest {

    /**
     * Read again before each test, so no animated value carries over between tests.
     */
    private SlideNode slide;

    @BeforeEach
    void readDeck() throws Exception {
        ShowDocument document = SampleShow.read();
        slide = (SlideNode) new SlideshowScenario(Slideshow.create(document), document).getSlide(1);
    }

    /**
     * Looks a shape up by id in the slide's state; the cast assumes the target is a SlideShape.
     */
    private SlideShape shape(int id) {
        return (SlideShape) slide.getState().resolveTarget(Integer.valueOf(id));
    }

    /**
     * Returns the value read back after writing, not the one evaluateAnimValue produced.
     */
    private static Object animate(SlideShape shape, String name, Object raw) {
        shape.setAnimValue(name, shape.evaluateAnimValue(name, raw));
        return shape.getAnimValue(name).getValue();
    }

    @Test
    void positionIsAPageRatioOfTheCentreAndAMotionAnOffsetFromTheStart() {
        SlideShape box = shape(4); // 4826000, 1778000, 2286000 x 2032000
        // ppt_x is the centre over the page width: (4826000 + 2286000 / 2) / 9144000 = 5969000 /
        // 9144000, about 0.653.
        assertEquals(5969000 / 9144000.0, (Double) box.getAnimValue("ppt_x").getValue(), 1e-9);
        // '#ppt_x' is the base value, so adding 0.25 moves the centre a quarter page, 2286000 EMU,
        // and the left edge goes from 4826000 to 7112000.
        assertEquals(5969000 / 9144000.0 + 0.25, (Double) animate(box, "ppt_x", "#ppt_x+0.25"), 1e-6);
        assertEquals(7112000, box.getBounds().x, 1);
        assertEquals(4826000, box.getParentShape().getBounds().x);

        // The offset is a page fraction from the start: y 0.25 of 6858000 is 1714500 EMU, and x 0
        // returns the left edge to 4826000.
        Point2D.Double offset = (Point2D.Double) animate(box, "location.relative", new Point2D.Double(0, 0.25));
        assertEquals(4826000, box.getBounds().x, 1);
        assertEquals(1778000 + 1714500, box.getBounds().y, 1);
        assertEquals(0.25, offset.y, 1e-6);
    }

    @Test
    void sizeScalesTheShapeAboutItsCentreAndTheTextOfItsOwnCopyOnly() {
        SlideShape box = shape(4);
        // Sizes are given in thousandths of a percent: 150000 reads as 1.5 and 50000 as 0.5.
        Point2D.Double ratio = (Point2D.Double) animate(box, "size", new Point2D.Double(150000, 50000));
        assertEquals(1.5, ratio.x, 1e-6);
        assertEquals(0.5, ratio.y, 1e-6);
        Rectangle bounds = box.getBounds();
        // 2286000 × 1.5 = 3429000 and 2032000 × 0.5 = 1016000, with the centre held at (5969000,
        // 2794000).
        assertEquals(3429000, bounds.width, 1);
        assertEquals(1016000, bounds.height, 1);
        assertEquals(5969000, bounds.getCenterX(), 1);
        assertEquals(2794000, bounds.getCenterY(), 1);
        // Scaling 1.5 both ways takes the shape's font from 16 to 24, while the parent keeps 16.
        animate(box, "size", new Point2D.Double(150000, 150000));
        assertEquals(24, fontSize(box));
        assertEquals(16, fontSize(box.getParentShape()));
    }

    /**
     * Reads the font size from the attributes of the first leaf of the shape's text document.
     */
    private static int fontSize(AnimationContext shape) {
        return TextStyles.getFontSize(((ShowTextData) shape.getTextData()).getDocument().getLeaf(0).getAttributes());
    }

    @Test
    void aFormulaTakesTheSampledValueAsDollarAndTheBaseValueByHash() {
        SlideShape box = shape(4);
        // With $ = 0.5, sin(pi × 0.5) = 1, so the result is the base ppt_x plus 0.2.
        Object x = new FormulaValue("#ppt_x + 0.2*sin(pi*$)").evaluate(DoubleValue.of(0.5), box).getValue();
        assertEquals(5969000 / 9144000.0 + 0.2, (Double) x, 1e-9);
    }

    @Test
    void aSizeWithNoPageToMeasureAgainstLeavesTheShapeAsItIs() {
        DrawingShapeModel shape = new DrawingShapeModel();
        // getBounds() is taken again as a Rectangle copy, so the comparison sees any later change
        // to the model's bounds.
        Rectangle before = shape.getBounds().getBounds();
        AttributeDescriptor.forName("ppt_w").getApplier().apply(shape, Double.valueOf(0.5));
        AttributeDescriptor.forName("ppt_h").getApplier().apply(shape, Double.valueOf(0.5));
        assertEquals(before, shape.getBounds());
    }

    @Test
    void rotationIsDegreesFromSixtyThousandthsOrFromText() {
        SlideShape box = shape(4);
        // 'r' arrives in sixty-thousandths of a degree: 5400000 / 60000 = 90.
        assertEquals(90.0, animate(box, "r", Integer.valueOf(5400000)));
        assertEquals(90.0, box.getProperty(AnimationContext.ROTATION));
        assertEquals(45.0, animate(box, "style.rotation", "45"));
        // Writes change the animated value only; the base value of r stays 0.
        assertEquals(0.0, box.getBaseAnimValue("r").getValue());
    }

    @Test
    void anEnteringShapeStartsHiddenUntilItsVisibilityIsSet() {
        SlideShape ellipse = shape(3);
        // Shape 3 starts disabled; the visibility strings map to Boolean values and switch enabled
        // to match.
        assertFalse(ellipse.isEnabled());
        assertEquals(Boolean.TRUE, animate(ellipse, "style.visibility", "visible"));
        assertTrue(ellipse.isEnabled());
        assertEquals(Boolean.FALSE, animate(ellipse, "style.visibility", "hidden"));
        assertFalse(ellipse.isEnabled());
    }

    @Test
    void fillColourIsWrittenAsTheShapesOwnShading() {
        SlideShape box = shape(5);
        assertEquals(new ChameleonColor(new java.awt.Color(0xFF8C00)), box.getAnimValue("fillcolor").getValue());
        // Writing red puts new shading on the shape, while the parent keeps its 0xFF8C00 fill.
        assertEquals(new ChameleonColor(java.awt.Color.red), animate(box, "fillcolor", new RgbColor(0xFF0000)));
        assertEquals(0xFF0000, fill(box).getColor().getRGB());
        assertEquals(0xFF8C00, fill(box.getParentShape()).getColor().getRGB());
    }

    @Test
    void aGroupsFillColourIsWrittenToAndReadFromItsShapes() {
        GroupShapeModel group = new GroupShapeModel();
        group.setChildren(Arrays.asList(new DrawingShapeModel()));
        AnimatedValue fill = AttributeDescriptor.forName("fillcolor").getApplier();
        fill.apply(group, new ChameleonColor(java.awt.Color.red));
        // The colour applied to the group is the one evaluate returns from it.
        assertEquals(new ChameleonColor(java.awt.Color.red), fill.evaluate(group));
    }

    /**
     * Takes the ShadingInfo under FILL_COLOR out of the shape's fill property set.
     */
    private static ShadingInfo fill(AnimationContext shape) {
        return (ShadingInfo) ((PropertySet) shape.getProperty(AnimationContext.FILL_PROPERTY))
                .getProperty(AnimationContext.FILL_COLOR);
    }

    @Test
    void anUnknownAttributeIsNeitherReadNorWritten() {
        SlideShape box = shape(4);
        Rectangle before = box.getBounds().getBounds();
        // An unknown name has no value to read, and writing to it leaves the bounds as they were.
        assertNull(box.getAnimValue("no.such"));
        box.setAnimValue("no.such", box.evaluateAnimValue("no.such", Double.valueOf(1)));
        assertEquals(before, box.getBounds());
    }
}
