// Plain stand-in for the animation engine's command types.
package com.tf.chameleon;

public enum CommandType {
    VERB, EVENT, CALL
}
