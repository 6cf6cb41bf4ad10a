/*
 * Exposes a color animation's from, to and by colors. Each is read from a CustomElement whose
 * content must be an RgbColor, and each is null when its element is absent. A private helper turns
 * a 'by' color transform into a ChameleonColor in the RGB or HSL space, passing the hue through
 * normalizeHue together with the node's direction.
 */
package com.tf.xshow.time.anim;

import com.tf.chameleon.time.anim.ColorBehavior;
import com.tf.chameleon.util.ChameleonColor;
import com.tf.chameleon.util.ColorSpace;
import com.tf.drawing.RgbColor;
import com.tf.showviewer.doc.anim.AnimPercentage;
import com.tf.showviewer.doc.anim.CTTLAnimateColorBehavior;
import com.tf.showviewer.doc.anim.CTTLByAnimateColorTransform;
import com.tf.showviewer.doc.anim.CTTLByHslColorTransform;
import com.tf.showviewer.doc.anim.CTTLByRgbColorTransform;
import com.tf.showviewer.doc.anim.CustomElement;
import com.tf.showviewer.doc.anim.STTLAnimateColorDirection;
import com.tf.xshow.time.ContainerTimeNode;

/**
 * Represents a color animation node (no children).
 */
public class ColorAnimation extends AnimationBehavior implements ColorBehavior {

    public ColorAnimation(CTTLAnimateColorBehavior animateColorBehavior,
                          ContainerTimeNode parent,
                          Long id) {
        super(animateColorBehavior, parent, id);
    }

    @Override
    public Object getFromValue() {
        return toColor(((CTTLAnimateColorBehavior)showNode).getFrom());
    }
    @Override
    public Object getToValue() {
        return toColor(((CTTLAnimateColorBehavior)showNode).getTo());
    }
    @Override
    public Object getByValue() {
        return toColor(((CTTLAnimateColorBehavior)showNode).getBy());
    }

    private Object toColor(CustomElement colorElem) {
        Object color = null;
        if (colorElem != null) {
            // The cast requires the custom element's content to be an RgbColor.
            color = (RgbColor)colorElem.getContent();
        }
        return color;
    }

    private ChameleonColor buildColorTransform(CTTLByAnimateColorTransform colorElement) {
        ColorSpace cs = null;
        float[] vals = null;

        if (colorElement != null) {
            CTTLByRgbColorTransform rgbColVal = colorElement.getRgb();
            // RGB takes precedence: HSL is read only when no RGB transform is present, and a
            // transform with neither yields null instead of a color.
            if (rgbColVal != null) {
                cs = ColorSpace.RGB;
                    AnimPercentage r = rgbColVal.getR();
                    AnimPercentage g = rgbColVal.getG();
                    AnimPercentage b = rgbColVal.getB();
                    // All three components are required here, because floatValue is called on each
                    // of them directly.
                    vals = new float[]{r.floatValue(), g.floatValue(), b.floatValue()};
            } else {
                CTTLByHslColorTransform hslColVal = colorElement.getHsl();
                if (hslColVal != null) {
                    cs = ColorSpace.HSL;
                        Integer h = hslColVal.getHue();
                        AnimPercentage s = hslColVal.getSaturation();
                        AnimPercentage l = hslColVal.getLightness();
                        vals = new float[]{
                            normalizeHue(h.intValue(), ((CTTLAnimateColorBehavior)showNode).getDirection()),
                            s.floatValue(),
                            l.floatValue()
                        };
                }
            }
        }

        return cs != null ? new ChameleonColor(cs, vals) : null;
    }

    private float normalizeHue(int degrees, STTLAnimateColorDirection direction) {
        // The value is divided by 60000 and then by 360, and only the fraction is kept, which
        // gives a hue in [0, 1). Example: 5400000 gives 90, then 0.25; -5400000 gives -0.25, which
        // the floor step turns into 0.75.
        float h = degrees / 60000f / 360f;
        h = (float)(h - Math.floor(h));
        if (STTLAnimateColorDirection.COUNTER_CLOCKWISE.equals(direction)) {
            // Counter-clockwise shifts the hue into [-1, 0), so 0.25 becomes -0.75. Any other
            // direction, or none, keeps it in [0, 1).
            h = h - 1f;
        }
        return h;
    }

}
