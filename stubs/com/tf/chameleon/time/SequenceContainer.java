// Plain stand-in for the animation engine's sequence container: children run one after another.
package com.tf.chameleon.time;

import java.util.List;

public interface SequenceContainer extends TimeContainer {
    /** Conditions that move the sequence on to its next child. */
    List getNextConditions();

    List getPreviousConditions();

    /** SeekNextAction, or null to begin the next child at once. */
    Class getNextActionClass();

    /** SkipTimedPreviousAction, or null to let the scene step back. */
    Class getPreviousActionClass();
}
