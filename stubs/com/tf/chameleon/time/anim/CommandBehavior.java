// Plain stand-in for the animation engine's command behaviour: hands a command to the handler.
package com.tf.chameleon.time.anim;

import com.tf.chameleon.CommandType;

public interface CommandBehavior extends AnimBehavior {
    CommandType getCommandType();

    String getCommand();
}
