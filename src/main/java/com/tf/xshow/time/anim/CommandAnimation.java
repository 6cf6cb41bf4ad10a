/*
 * Exposes a command animation's command string and its type, translating the document's verb,
 * event and call kinds into the engine's CommandType.
 */
package com.tf.xshow.time.anim;

import com.tf.chameleon.CommandType;
import com.tf.chameleon.time.anim.CommandBehavior;
import com.tf.showviewer.doc.anim.CTTLCommandBehavior;
import com.tf.showviewer.doc.anim.STTLCommandType;
import com.tf.xshow.time.ContainerTimeNode;

/**
 * Represents a command animation node (no children).
 */
public class CommandAnimation extends AnimationBehavior implements CommandBehavior {

    public CommandAnimation(CTTLCommandBehavior commandBehavior,
                            ContainerTimeNode parent,
                            Long id) {
        super(commandBehavior, parent, id);
    }

    public CommandType getCommandType() {
        // Stays null when the document sets no type, so callers must handle a missing command
        // type.
        CommandType commandType = null;
        STTLCommandType stCommandType = ((CTTLCommandBehavior)showNode).getType();
        if (stCommandType != null) {
            switch (stCommandType) {
                case VERB:
                    commandType = CommandType.VERB;
                    break;

                case EVENT:
                    commandType = CommandType.EVENT;
                    break;

                case CALL:
                    commandType = CommandType.CALL;
                    break;
            }
        }
        return commandType;
    }

    public String getCommand() {
        return ((CTTLCommandBehavior)showNode).getCmd();
    }
}
