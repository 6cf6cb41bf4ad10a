// Plain stand-in for the presentation host's colour offset of a colour behaviour (p:by with p:rgb or p:hsl).
package com.tf.showviewer.doc.anim;

public class CTTLByAnimateColorTransform extends DocElement {

    private final CTTLByRgbColorTransform rgb;
    private final CTTLByHslColorTransform hsl;

    public CTTLByAnimateColorTransform(String elementName, CTTLByRgbColorTransform rgb, CTTLByHslColorTransform hsl) {
        super(elementName);
        this.rgb = rgb;
        this.hsl = hsl;
    }

    public CTTLByRgbColorTransform getRgb() { return rgb; }
    public CTTLByHslColorTransform getHsl() { return hsl; }
}
