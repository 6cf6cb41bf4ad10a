// Plain stand-in for the animation engine's command handler: runs command behaviours.
package com.tf.chameleon;

public interface CommandHandler {
    void execute(String command, Object arg);

    void prepare(String command, Object arg);

    void release(String command, Object arg);
}
