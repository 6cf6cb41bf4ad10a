/*
 * Holds lookup tables that map the ordinals of three document enums, trigger events, restart types
 * and fill types, to case numbers starting at 1. Each table is filled once when the class loads,
 * and any ordinal not assigned keeps 0.
 */
package com.tf.xshow.time;

import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.doc.anim.STTLTimeNodeRestartType;
import com.tf.showviewer.doc.anim.STTLTriggerEvent;

class TriggerEventSwitchMap {
    /**
     * Sized from values().length, so every ordinal of the enum at run time has a slot; the eleven
     * trigger events listed get the numbers 1 to 11.
     */
    static final int[] triggerEventMap = new int[STTLTriggerEvent.values().length];
    static {
      try {
        // If a named constant is missing from the enum at run time, the NoSuchFieldError is caught
        // and ignored, so class loading still succeeds and that slot stays 0. The same guard wraps
        // every assignment in this class.
        triggerEventMap[STTLTriggerEvent.BEGIN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
        triggerEventMap[STTLTriggerEvent.END.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
        triggerEventMap[STTLTriggerEvent.ON_BEGIN.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
        triggerEventMap[STTLTriggerEvent.ON_END.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
        triggerEventMap[STTLTriggerEvent.ON_CLICK.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
        triggerEventMap[STTLTriggerEvent.ON_DOUBLE_CLICK.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
        triggerEventMap[STTLTriggerEvent.ON_MOUSE_OVER.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
      try {
        triggerEventMap[STTLTriggerEvent.ON_MOUSE_OUT.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }
      try {
        triggerEventMap[STTLTriggerEvent.ON_NEXT.ordinal()] = 9;
      } catch (NoSuchFieldError e) {
      }
      try {
        triggerEventMap[STTLTriggerEvent.ON_PREVIOUS.ordinal()] = 10;
      } catch (NoSuchFieldError e) {
      }
      try {
        triggerEventMap[STTLTriggerEvent.ON_STOP_AUDIO.ordinal()] = 11;
      } catch (NoSuchFieldError e) {
      }
    }
    /**
     * The restart types ALWAYS, WHEN_NOT_ACTIVE and NEVER get 1 to 3.
     */
    static final int[] restartTypeMap = new int[STTLTimeNodeRestartType.values().length];
    static {
      try {
        restartTypeMap[STTLTimeNodeRestartType.ALWAYS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
        restartTypeMap[STTLTimeNodeRestartType.WHEN_NOT_ACTIVE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
        restartTypeMap[STTLTimeNodeRestartType.NEVER.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
    }
    /**
     * The fill types REMOVE, FREEZE, HOLD and TRANSITION get 1 to 4.
     */
    static final int[] fillTypeMap = new int[STTLTimeNodeFillType.values().length];
    static {
      try {
        fillTypeMap[STTLTimeNodeFillType.REMOVE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
        fillTypeMap[STTLTimeNodeFillType.FREEZE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
        fillTypeMap[STTLTimeNodeFillType.HOLD.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
        fillTypeMap[STTLTimeNodeFillType.TRANSITION.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
    }
}
