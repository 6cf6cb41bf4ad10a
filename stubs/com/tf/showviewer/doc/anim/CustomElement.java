// Plain stand-in for the presentation host's element with custom content: a value read into an object of another model, such as a colour (a drawing RgbColor).
package com.tf.showviewer.doc.anim;

public class CustomElement extends DocElement {

    private final Object content;

    public CustomElement(String elementName, Object content) {
        super(elementName);
        this.content = content;
    }

    public Object getContent() {
        return content;
    }
}
