// Plain stand-in for the presentation host's effect behaviour (p:animEffect): a filter such as "wipe(left)", the transition and the property list.
package com.tf.showviewer.doc.anim;

public class CTTLAnimateEffectBehavior extends ShowAnimationNode {

    private String filter;
    private STTLAnimateEffectTransition transition = STTLAnimateEffectTransition.IN;
    private String propertyList;

    public CTTLAnimateEffectBehavior(String elementName) {
        super(elementName);
    }

    public String getFilter() { return filter; }
    public void setFilter(String filter) { this.filter = filter; }
    public STTLAnimateEffectTransition getTransition() { return transition; }
    public void setTransition(STTLAnimateEffectTransition transition) { this.transition = transition; }
    public String getPropertyList() { return propertyList; }
    public void setPropertyList(String propertyList) { this.propertyList = propertyList; }
}
