// Plain stand-in for the animation engine's seek-next action of a sequence.
package com.tf.chameleon.time;

/**
 * NEXT on a sequence: a step still running is first finished (its animations jump to their end);
 * otherwise the next step begins.
 */
public class SeekNextAction {
    public boolean perform(TimedElement sequence, double time) {
        TimedElement step = sequence.currentStep();
        if (step != null && step.isActive()) {
            step.finish(time);
            return true;
        }
        return sequence.beginNextStep(time);
    }
}
