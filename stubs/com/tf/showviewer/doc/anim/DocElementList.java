// Plain stand-in for the presentation host's element list: the children of a list element (p:tnLst, p:childTnLst, p:stCondLst, p:tavLst ...), in document order.
package com.tf.showviewer.doc.anim;

import java.util.ArrayList;
import java.util.List;

public class DocElementList extends DocElement {

    private ArrayList items = new ArrayList();

    public DocElementList(String elementName) {
        super(elementName);
    }

    public int size() {
        return items.size();
    }

    public Object get(int index) {
        return items.get(index);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void add(Object item) {
        items.add(item);
    }

    /** The live list. */
    public List getList() {
        return items;
    }

    /** Copies the list and every element in it. */
    public Object clone() {
        DocElementList copy = (DocElementList) super.clone();
        copy.items = new ArrayList(items.size());
        for (int i = 0; i < items.size(); i++) {
            Object o = items.get(i);
            copy.items.add((o instanceof DocElement) ? ((DocElement) o).clone() : o);
        }
        return copy;
    }
}
