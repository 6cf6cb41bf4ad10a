// Plain stand-in for the presentation host's document element: an XML element name and the raw attributes it was read with.
package com.tf.showviewer.doc.anim;

import java.util.HashMap;
import java.util.Map;

public class DocElement implements Cloneable {

    private final String elementName;
    private Map attributes;

    public DocElement(String elementName) {
        this.elementName = elementName;
    }

    public String getElementName() {
        return elementName;
    }

    /**
     * The attribute as written in the document, or null.
     */
    public String getAttribute(String name) {
        return (attributes == null) ? null : (String) attributes.get(name);
    }

    public void setAttribute(String name, String value) {
        if (attributes == null) {
            attributes = new HashMap(4);
        }
        attributes.put(name, value);
    }

    /**
     * A copy of this element; subclasses copy the parts a caller may edit.
     */
    public Object clone() {
        try {
            DocElement copy = (DocElement) super.clone();
            if (attributes != null) {
                copy.attributes = new HashMap(attributes);
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    public String toString() {
        return elementName + (attributes == null ? "" : attributes.toString());
    }
}
