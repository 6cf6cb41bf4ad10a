// Plain stand-in for the presentation host's element without content (circle, dissolve, diamond, newsflash, plus, wedge, random, p:sldTgt ...).
package com.tf.showviewer.doc.anim;

public class CTEmpty extends DocElement {

    public CTEmpty(String elementName) {
        super(elementName);
    }
}
