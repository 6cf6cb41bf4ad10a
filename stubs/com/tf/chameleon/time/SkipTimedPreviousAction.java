// Plain stand-in for the animation engine's skip-timed previous action of a sequence.
package com.tf.chameleon.time;

/**
 * PREVIOUS on a sequence: undoes the steps back to and including the last one begun by NEXT,
 * skipping those that began on a timer. False when no such step is left.
 */
public class SkipTimedPreviousAction {
    public boolean perform(TimedElement sequence, double time) {
        TimedElement step;
        while ((step = sequence.currentStep()) != null) {
            boolean byNext = step.isBegunByNext();
            sequence.undoStep();
            if (byNext) {
                return true;
            }
        }
        return false;
    }
}
