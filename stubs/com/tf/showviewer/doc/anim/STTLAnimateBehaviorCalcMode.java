// Plain stand-in for the presentation host's calculation mode of an anim behaviour (discrete, lin, fmla).
package com.tf.showviewer.doc.anim;

public enum STTLAnimateBehaviorCalcMode {
    DISCRETE, LINEAR, FORMULA
}
