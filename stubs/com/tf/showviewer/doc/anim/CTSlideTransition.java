// Plain stand-in for the presentation host's slide transition (p:transition): speed, advance after a time, and one effect element, found by its element name.
package com.tf.showviewer.doc.anim;

public class CTSlideTransition extends DocElement {

    private STTransitionSpeed speed;
    private Long advanceTime;
    private DocElement effect;

    public CTSlideTransition(String elementName) {
        super(elementName);
    }

    public STTransitionSpeed getSpeed() { return speed; }
    public void setSpeed(STTransitionSpeed speed) { this.speed = speed; }
    /** Milliseconds after which the slide moves on by itself, or null. */
    public Long getAdvanceTime() { return advanceTime; }
    public void setAdvanceTime(Long advanceTime) { this.advanceTime = advanceTime; }
    public DocElement getEffect() { return effect; }
    public void setEffect(DocElement effect) { this.effect = effect; }

    private DocElement effect(String name) {
        return (effect != null && name.equals(effect.getElementName())) ? effect : null;
    }

    public CTOrientationTransition getBlinds() { return (CTOrientationTransition) effect("blinds"); }
    public CTOrientationTransition getCheckerboard() { return (CTOrientationTransition) effect("checker"); }
    public CTEmpty getCircle() { return (CTEmpty) effect("circle"); }
    public CTEmpty getDissolve() { return (CTEmpty) effect("dissolve"); }
    public CTOrientationTransition getComb() { return (CTOrientationTransition) effect("comb"); }
    public CTEightDirectionTransition getCover() { return (CTEightDirectionTransition) effect("cover"); }
    public CTOptionalBlackTransition getCut() { return (CTOptionalBlackTransition) effect("cut"); }
    public CTEmpty getDiamond() { return (CTEmpty) effect("diamond"); }
    public CTOptionalBlackTransition getFade() { return (CTOptionalBlackTransition) effect("fade"); }
    public CTEmpty getNewsflash() { return (CTEmpty) effect("newsflash"); }
    public CTEmpty getPlus() { return (CTEmpty) effect("plus"); }
    public CTEightDirectionTransition getUncover() { return (CTEightDirectionTransition) effect("pull"); }
    public CTSideDirectionTransition getPush() { return (CTSideDirectionTransition) effect("push"); }
    public CTOrientationTransition getRandomBars() { return (CTOrientationTransition) effect("randomBar"); }
    public CTSplitTransition getSplit() { return (CTSplitTransition) effect("split"); }
    public CTCornerDirectionTransition getStrips() { return (CTCornerDirectionTransition) effect("strips"); }
    public CTEmpty getWedge() { return (CTEmpty) effect("wedge"); }
    public CTWheelTransition getWheel() { return (CTWheelTransition) effect("wheel"); }
    public CTSideDirectionTransition getWipe() { return (CTSideDirectionTransition) effect("wipe"); }
    public CTInOutTransition getBox() { return (CTInOutTransition) effect("zoom"); }
    public CTEmpty getRandom() { return (CTEmpty) effect("random"); }
}
