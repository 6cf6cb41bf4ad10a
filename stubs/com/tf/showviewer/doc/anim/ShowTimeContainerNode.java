// Plain stand-in for the presentation host's time container (par, seq, excl): a time node that holds its own p:cTn and, in it, its children.
package com.tf.showviewer.doc.anim;

import java.util.List;

public abstract class ShowTimeContainerNode extends ShowTimeNode {

    private CTTLCommonTimeNodeData commonTimeNodeData;

    protected ShowTimeContainerNode(String elementName) {
        super(elementName);
    }

    public CTTLCommonTimeNodeData getCommonTimeNodeData() { return commonTimeNodeData; }
    public void setCommonTimeNodeData(CTTLCommonTimeNodeData data) { this.commonTimeNodeData = data; }

    /** The children as ShowTimeNodes (the live list of getChildList()). */
    public List getChildNodes() {
        return getChildList().getList();
    }

    public List getChildTimeNodes() {
        return getChildNodes();
    }
}
