/*
 * Holds two lookup tables, for previous and next action types, that map an enum ordinal to a case
 * number. Both are filled once when the class loads, and unassigned ordinals keep 0.
 */
package com.tf.xshow.time;

import com.tf.showviewer.doc.anim.STTLNextActionType;
import com.tf.showviewer.doc.anim.STTLPreviousActionType;

class NextPreviousActionMap {
    static final int[] previousActionMap = new int[STTLPreviousActionType.values().length];
    static {
      try {
        // SKIP_TIMED gets 1 and NONE gets 2. If a constant is missing from the enum at run time,
        // the caught NoSuchFieldError skips it and leaves its slot at 0.
        previousActionMap[STTLPreviousActionType.SKIP_TIMED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
        previousActionMap[STTLPreviousActionType.NONE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
    }
    static final int[] nextActionMap = new int[STTLNextActionType.values().length];
    static {
      try {
        // SEEK gets 1 and NONE gets 2, with the same guard.
        nextActionMap[STTLNextActionType.SEEK.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
        nextActionMap[STTLNextActionType.NONE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
    }
}
