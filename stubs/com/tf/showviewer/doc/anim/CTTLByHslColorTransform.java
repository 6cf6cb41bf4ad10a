// Plain stand-in for the presentation host's HSL colour offset (p:hsl: hue in 60000ths of a degree, saturation and lightness percentages).
package com.tf.showviewer.doc.anim;

public class CTTLByHslColorTransform extends DocElement {

    private final Integer hue;
    private final AnimPercentage saturation;
    private final AnimPercentage lightness;

    public CTTLByHslColorTransform(String elementName, Integer hue, AnimPercentage saturation, AnimPercentage lightness) {
        super(elementName);
        this.hue = hue;
        this.saturation = saturation;
        this.lightness = lightness;
    }

    public Integer getHue() { return hue; }
    public AnimPercentage getSaturation() { return saturation; }
    public AnimPercentage getLightness() { return lightness; }
}
