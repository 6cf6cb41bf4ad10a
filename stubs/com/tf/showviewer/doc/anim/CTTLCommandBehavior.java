// Plain stand-in for the presentation host's command behaviour (p:cmd): its type and command string, e.g. "playFrom(0.0)".
package com.tf.showviewer.doc.anim;

public class CTTLCommandBehavior extends ShowAnimationNode {

    private STTLCommandType type;
    private String cmd;

    public CTTLCommandBehavior(String elementName) {
        super(elementName);
    }

    public STTLCommandType getType() { return type; }
    public void setType(STTLCommandType type) { this.type = type; }
    public String getCmd() { return cmd; }
    public void setCmd(String cmd) { this.cmd = cmd; }
}
