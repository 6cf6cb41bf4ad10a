/*
 * Provides the shared step that runs after a width or height scale change on a slide shape. The
 * resized shape is compared with its parent shape through their bounds. The smaller of the width
 * and height ratios is then used to rescale the line width and font sizes of each child. Children
 * of the two shapes are paired by position, and the step only runs when both lists have the same
 * size. Sizes are always computed from the parent's values rather than the current ones, so
 * applying the step again with the same bounds gives the same result.
 */
package com.tf.xshow.time.anim.value;

import com.tf.drawing.AnimationContext;
import com.tf.drawing.GroupShape;
import com.tf.drawing.IShapeList;
import com.tf.drawing.LineFormat;
import com.tf.drawing.ShapeList;
import com.tf.drawing.TextData;
import com.tf.drawing.util.ShapeListUtils;
import com.tf.showviewer.doc.drawingmodel.ShowTextData;
import com.tf.showviewer.text.TextAttributeSet;
import com.tf.showviewer.text.TextDocument;
import com.tf.showviewer.text.TextNode;
import com.tf.showviewer.text.TextStyles;
import com.tf.xshow.space.SlideShape;

import java.awt.Rectangle;

abstract class ScaleValue extends NumericValue {

    /**
     * Constructs a {@code ScaleValue} for the specified value and its
     * relativity.
     */
    protected ScaleValue(final Double value, final boolean relative) {
        super(value, relative);
    }

    /**
     * Scales text and line of all children with using the bounds of
     * specified shape.
     */
    protected void scaleChildren(SlideShape shape) {
        AnimationContext parent = shape.getParentShape();
        // For example, parent bounds of 200x100 and shape bounds of 100x80 give width 0.5 and
        // height 0.8, so the ratio is 0.5.
        double ratio = ratio(getBounds(parent), getBounds(shape));
        IShapeList parentList = toShapeList(parent);
        IShapeList shapeList = toShapeList(shape);
        int count = parentList.size();
        // If the two child counts differ, nothing is scaled at all.
        if (shapeList.size() == count) {
            for (int i = 0; i < count; i++) {
                AnimationContext parentChild = parentList.get(i);
                AnimationContext shapeChild = shapeList.get(i);
                // A pair is scaled only when the shape's child is a SlideShape whose own parent
                // shape equals the child at the same index in the parent.
                if (shapeChild instanceof SlideShape
                    && ((SlideShape) shapeChild).getParentShape().equals(parentChild)) {

                    scaleLine(parentChild, shapeChild, ratio);
                    if (hasText(shapeChild)) {
                        scaleText(parentChild, shapeChild, ratio);
                    }
                }
            }
        }
    }

    /**
     * A plain shape becomes a one-element list holding itself, so it is paired directly with its
     * parent shape.
     */
    private static IShapeList toShapeList(AnimationContext container) {
        IShapeList list;
        if (container instanceof GroupShape) {
            GroupShape group = (GroupShape) container;
            list = ShapeListUtils.collect(group
                .getChildren(), true);
        } else {
            list = new ShapeList();
            list.add(container);
        }
        return list;
    }

    private static void scaleLine(
            AnimationContext parentChild, AnimationContext shapeChild,
            double ratio) {
        LineFormat shapeLine = shapeChild.getLineFormat();
        // The new width derives from the parent child's width, not the current one; for example,
        // 2.0 scaled by 0.5 gives 1.0.
        if (!shapeLine.isReadOnly()) {
            double lineWidth = parentChild.getLineFormat()
                .getWidth();
            shapeLine.setWidth(lineWidth
                * ratio);
        }
    }

    private static void scaleText(
            AnimationContext parentChild, AnimationContext shapeChild,
            double ratio) {
        TextData parentModel = parentChild.getTextData();
        TextData shapeModel = shapeChild.getTextData();
        // Text is scaled only when both sides use ShowTextData; other text models are left alone.
        if (parentModel instanceof ShowTextData
            && shapeModel instanceof ShowTextData) {
            TextDocument parentText = ((ShowTextData) parentModel)
                .getDocument();
            TextDocument shapeText = ((ShowTextData) shapeModel)
                .getDocument();
            scaleTextRun(parentText.getRootNode(), shapeText.getRootNode(), ratio);
            // Reformats the whole document once, after all leaf attributes have changed.
            shapeText.reformat(0, shapeText.getLength());
        }
    }

    /**
     * Walks both trees in parallel, matching children by index.
     */
    private static void scaleTextRun(TextNode parent, TextNode child, double ratio) {
        if (parent.isLeaf()) {
            int srcSize = TextStyles.getFontSize(parent.getAttributes());
            int oldSize = TextStyles.getFontSize(child.getAttributes());
            // For example, an 18-point source leaf at ratio 0.5 gives 9. When the rounded size
            // already equals the child's size, the document is left untouched.
            int newSize = (int) Math.round(srcSize * ratio);
            if (newSize != oldSize) {
                TextAttributeSet attrs = new TextAttributeSet();
                TextStyles.setFontSize(attrs, newSize);
                // A changed leaf gets its new size and a font scale of 1000 in one attribute set,
                // applied over that leaf's own offset range.
                TextStyles.setFontScale(attrs, 1000);
                int start = child.getStartOffset();
                int length = child.getEndOffset() - start;
                TextDocument shapeText = (TextDocument) child
                    .getDocument();
                shapeText.setAttributes(start, length, attrs, false);
            }
        } else {
            int count = child.getChildCount();
            // The loop count comes from the shape's node, so the parent node must have at least as
            // many children.
            for (int i = 0; i < count; i++) {
                scaleTextRun(parent.getChild(i), child.getChild(i), ratio);
            }
        }
    }

    private static boolean hasText(AnimationContext shape) {
        boolean result = false;
        if (shape != null) {
            TextData shapeModel = shape.getTextData();
            if (shapeModel instanceof ShowTextData) {
                TextDocument text = ((ShowTextData) shapeModel)
                    .getDocument();
                if (text != null) {
                    // A document of length zero counts as having no text, so its fonts are never
                    // scaled.
                    result = text.getLength() > 0;
                }
            }
        }
        return result;
    }

    private static double ratio(Rectangle src, Rectangle dst) {
        return computeRatio(src, dst);
    }

    private static double computeRatio(Rectangle src, Rectangle dst) {
        double ratioWidth = dst.getWidth() / src.getWidth();
        double ratioHeight = dst.getHeight() / src.getHeight();
        // A zero source dimension with a nonzero target gives infinity on that axis, which min
        // drops if the other axis is finite. A 0/0 axis gives NaN, which min propagates, so the
        // ratio becomes 1.
        double ratio = Math.min(ratioWidth, ratioHeight);
        if (Double.isNaN(ratio) || Double.isInfinite(ratio)) {
            ratio = 1;
        }
        return ratio;
    }
}
